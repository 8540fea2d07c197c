package common;

/**
 * The state object that app.network.AdIdStore keeps as sharedState; nothing reads it yet.
 */
public final class PushBridge {
}
