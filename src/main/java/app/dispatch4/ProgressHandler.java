package app.dispatch4;

import java.util.List;

import yads.cu;
import yads.pp0;

/**
 * Empty default implementations of pp0 callbacks; shouldRetry always returns false.
 */
public abstract class ProgressHandler {
	public static void setProgress(pp0 listener, boolean visible) {
	}

	public static void onStart(pp0 task) { }

	public static void onFinish(pp0 task) { }

	/**
	 * Always returns false, so no retry is requested whatever the duration or error.
	 */
	public static boolean shouldRetry(pp0 attempt, long durationMillis, cu error, List annotations) { return false; }
}
