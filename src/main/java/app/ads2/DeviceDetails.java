package app.ads2;

/**
 * The playback device's facts.
 */
public class DeviceDetails {
}
