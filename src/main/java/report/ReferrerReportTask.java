package report;

import java.io.InputStream;

import org.json.JSONObject;

import referrer.ReferrerTracker;

/**
 * Reports a stored install referrer to ReferrerTracker's address: one GET whose data holds the
 * referrer with the app's language, version code and bundle id. A failure is only logged.
 */
public class ReferrerReportTask implements Runnable {
    /**
     * The action number that getUrlFromParameter is given for the referrer report.
     */
    private static final int ACTION_REFERRER = 1;

    private final String lang;
    private final int versionCode;
    private final String channel;
    private final String bundleId;

    public ReferrerReportTask(String lang, int versionCode, String channel, String bundleId) {
        this.lang = lang;
        this.versionCode = versionCode;
        this.channel = channel;
        this.bundleId = bundleId;
    }

    @Override
    public void run() {
        try {
            JSONObject parameter = new JSONObject();
            parameter.put("lang", lang);
            parameter.put("versionCode", versionCode);
            parameter.put("channel", channel);
            parameter.put("bundleId", bundleId);
            InputStream iStream = ReferrerTracker.getInputStreamFromUrl(
                    ReferrerTracker.getUrlFromParameter(ACTION_REFERRER, parameter));
            // The reply's body is never read; the stream is only closed.
            if (iStream != null) {
                iStream.close();
            }
        } catch (Exception e) {
            // Any failure, JSON errors included, is printed, and run returns normally.
            e.printStackTrace();
        }
    }
}
