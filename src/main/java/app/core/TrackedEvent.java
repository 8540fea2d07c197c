/*
 * An immutable value holding a start and an end, each with a time, source, priority and extras,
 * plus first and last seen times, compared field by field.
 */
package app.core;

import media.EventSource;

import playback.EventExtras;

import java.util.Objects;

public final class TrackedEvent {
    public final long endTime;
    public final EventSource endSource;
    public final int endPriority;
    public final EventExtras endExtras;
    public final long startTime;
    public final EventSource startSource;
    public final int startPriority;
    public final EventExtras startExtras;
    public final long firstSeenTime;
    public final long lastSeenTime;

    /**
     * Parameters run start first, then end, then first and last seen, which is not the order the
     * fields are declared in, so callers must follow this signature.
     */
    public TrackedEvent(long startTimeMs, EventSource startSource, int startPriority, EventExtras startExtras, long endTimeMs, EventSource endSource, int endPriority, EventExtras endExtras, long firstSeenTimeMs, long lastSeenTimeMs) {
        this.startTime = startTimeMs;
        this.startSource = startSource;
        this.startPriority = startPriority;
        this.startExtras = startExtras;
        this.endTime = endTimeMs;
        this.endSource = endSource;
        this.endPriority = endPriority;
        this.endExtras = endExtras;
        this.firstSeenTime = firstSeenTimeMs;
        this.lastSeenTime = lastSeenTimeMs;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so only another TrackedEvent with all ten fields equal
        // matches; the reference fields use Objects.equals, so two nulls count as equal.
        if (obj != null && TrackedEvent.class == obj.getClass()) {
            TrackedEvent event = (TrackedEvent) obj;
            return this.startTime == event.startTime && this.startPriority == event.startPriority && this.endTime == event.endTime && this.endPriority == event.endPriority && this.firstSeenTime == event.firstSeenTime && this.lastSeenTime == event.lastSeenTime && Objects.equals(this.startSource, event.startSource) && Objects.equals(this.startExtras, event.startExtras) && Objects.equals(this.endSource, event.endSource) && Objects.equals(this.endExtras, event.endExtras);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal events always give equal hash
        // codes.
        return Objects.hash(Long.valueOf(this.startTime), this.startSource, Integer.valueOf(this.startPriority), this.startExtras, Long.valueOf(this.endTime), this.endSource, Integer.valueOf(this.endPriority), this.endExtras, Long.valueOf(this.firstSeenTime), Long.valueOf(this.lastSeenTime));
    }
}
