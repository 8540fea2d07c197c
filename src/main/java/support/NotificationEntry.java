/*
 * Record of one engine-scheduled notification, kept in NotificationScheduler's registry.
 * Scheduling creates it as scheduled, and NotificationReceiver moves it to shown once the alarm
 * has posted it.
 */
package support;

/**
 * One local notification that the engine scheduled. status: 0 scheduled, 1 shown, 2 unknown.
 */
public final class NotificationEntry {
    public static final int STATUS_SCHEDULED = 0;
    public static final int STATUS_SHOWN = 1;

    public final String id;
    public final String title;
    public final String body;
    /**
     * The alarm's trigger time, in milliseconds since the epoch.
     */
    public final long fireTime;
    public final long createdTime;
    public int status = STATUS_SCHEDULED;

    public NotificationEntry(String id, String title, String body, long fireTime, long createdTime) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.fireTime = fireTime;
        this.createdTime = createdTime;
    }
}
