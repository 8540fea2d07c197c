/*
 * Acts as a listener whose two callbacks each take an untyped object and cast it to
 * AnalyticsCallback, with the int given at construction choosing a branch in invoke. Neither
 * callback keeps state or returns a value, so the only effects are the exceptions that the cast
 * and the call on the callback can raise.
 */
package app.core;

import media.EventFlags;

public final class ActionHandler implements listeners.ListenerEvent, listeners.FinishedEvent {
    /**
     * Set once at construction and switched on by invoke; any value outside 0 to 28 takes the same
     * branch as 6.
     */
    public final int type;

    public ActionHandler(int i) {
        this.type = i;
    }

    @Override
    public final void onFinished(Object obj, EventFlags flags) {
        // The cast throws ClassCastException when obj is some other type; nothing else is done
        // with the callback or the flags.
        AnalyticsCallback callback = (AnalyticsCallback) obj;
    }

    @Override
    public final void invoke(Object obj) {
        // Casting before the switch means a wrong argument type fails whatever the type value is.
        AnalyticsCallback callback = (AnalyticsCallback) obj;
        // Every variant only requires a non-null callback.
        switch (this.type) {
            case 0:
                // getClass throws NullPointerException on a null reference, so this call is what
                // enforces the non-null requirement.
                callback.getClass();
                return;
            case 1:
                callback.getClass();
                return;
            case 2:
                callback.getClass();
                return;
            case 3:
                callback.getClass();
                return;
            case 4:
                callback.getClass();
                return;
            case 5:
                callback.getClass();
                return;
            case 6:
            // Case 6 shares its body with default, so negative values and values above 28 are
            // handled exactly like 6.
            default:
                callback.getClass();
                return;
            case 7:
                callback.getClass();
                return;
            case 8:
                callback.getClass();
                return;
            case 9:
                callback.getClass();
                return;
            case 10:
                callback.getClass();
                return;
            case 11:
                callback.getClass();
                return;
            case 12:
                callback.getClass();
                return;
            case 13:
                callback.getClass();
                return;
            case 14:
                callback.getClass();
                return;
            case 15:
                callback.getClass();
                return;
            case 16:
                callback.getClass();
                return;
            case 17:
                callback.getClass();
                return;
            case 18:
                callback.getClass();
                return;
            case 19:
                callback.getClass();
                return;
            case 20:
                callback.getClass();
                return;
            case 21:
                callback.getClass();
                return;
            case 22:
                callback.getClass();
                return;
            case 23:
                callback.getClass();
                return;
            case 24:
                callback.getClass();
                return;
            case 25:
                callback.getClass();
                return;
            case 26:
                callback.getClass();
                return;
            case 27:
                callback.getClass();
                return;
            case 28:
                callback.getClass();
                return;
        }
    }
}
