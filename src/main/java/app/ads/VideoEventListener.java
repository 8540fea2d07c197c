/*
 * Callback contract for video playback start, finish, error, skip and dismissal events.
 */
package app.ads;

public interface VideoEventListener {
    void onVideoStarted();
    void onVideoFinished();
    void onVideoError(int code);
    void onVideoSkipped();
    void onVideoDismissed(int d);
}
