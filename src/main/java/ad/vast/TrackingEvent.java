/*
 * Each constant's ordinal follows declaration order, from creativeView to close. The constants
 * carry no extra data.
 */
package ad.vast;

/**
 * VAST tracking event names.
 */
public enum TrackingEvent {
    creativeView,

    start,

    firstQuartile,

    midpoint,

    thirdQuartile,

    complete,

    mute,

    unmute,

    skip,

    pause,

    rewind,

    resume,

    fullscreen,

    expand,

    collapse,

    acceptInvitation,

    close;

    TrackingEvent() {
    }
}
