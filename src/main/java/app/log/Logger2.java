/*
 * Formats tagged messages and passes them to every registered LoggerRef. The static level, shared
 * by all instances, decides whether a message also passes the level check.
 */
package app.log;

import android.text.TextUtils;

import app.callbacks.Priorities;

import logging.LevelSwitchMap;

import java.util.concurrent.CopyOnWriteArrayList;

public final class Logger2 {

    public final CopyOnWriteArrayList<LoggerRef> listeners = new CopyOnWriteArrayList<>();

    public static int level = 4;

    public Logger2(String tag) {
    }

    public Logger2() {
    }

    public void logError(String tag, Throwable throwable) {
        log(tag, throwable.toString(), 4);
    }

    /**
     * Null or empty messages are dropped. Level 0 turns off the level check, but listeners still
     * get every message.
     */
    public void log(String tag, String message, int priority, Object... objects) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        boolean needLog = level != 0 && Priorities.indexOf(level) <= Priorities.indexOf(priority);
        boolean isListeners = !listeners.isEmpty();
        if (needLog || isListeners) {
            String combined = "[" + tag + "] " + message;
            int length = objects.length;
            if (length != 0) {
                try {
                    // If the pattern and the arguments don't match, the unformatted text is kept.
                    combined = String.format(combined, objects);
                } catch (Throwable ignored) {
                }
            }

            if (needLog) {
                // Maps the priority to its log level index.
                int levelIndex = LevelSwitchMap.table[Priorities.indexOf(priority)];
            }

            if (isListeners) {
                // The copy-on-write list lets listeners be added or removed while this loop runs.
                for (LoggerRef ref : listeners) {
                    ref.logger.onLog(priority, combined);
                }
            }
        }
    }
}
