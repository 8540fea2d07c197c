/*
 * Checks install-referrer handling. A referrer from the Install Referrer API or from an
 * INSTALL_REFERRER broadcast is stored, and its max_level and channel are parsed from it. A report
 * goes out as a GET request to a loopback HTTP server that the test runs. A broadcast referrer is
 * also held until the engine asks for it. putReferrerChannel is called directly to check which
 * stored values win.
 */
package referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.facebook.appevents.b.AdSourceUtils;

import common.platform;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shadows.NativeCalls;
import shadows.ShadowAdSourceUtils;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowAdSourceUtils.class, ShadowCallNative.class})
public class ReferrerTrackerTest {
    // Request lines captured by the server thread. Tests read them with a timeout.
    private final BlockingQueue<String> reports = new LinkedBlockingQueue<>();
    private ServerSocket server;

    /** The report address points at a server on this machine that keeps each request line. */
    @Before
    public void localReportServer() throws Exception {
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server on
        // this machine.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            // The loop ends when stopServer closes the socket: accept then throws and isClosed
            // returns true.
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    // Only the first line is kept. For a GET request it holds the path and the
                    // query with the report data.
                    reports.add(new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine());
                    OutputStream out = socket.getOutputStream();
                    // An empty 200 response with Connection: close lets the app's request finish
                    // straight away.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("UTF-8"));
                    out.flush();
                } catch (Exception e) {
                    // closed
                }
            }
        });
        // As a daemon, the accept thread cannot keep the JVM running after the tests end.
        accept.setDaemon(true);
        accept.start();
        // mUrlAddress is a private static field, so reflection sets it with a null target and
        // reports are sent to the local server.
        Field address = ReferrerTracker.class.getDeclaredField("mUrlAddress");
        address.setAccessible(true);
        address.set(null, "http://127.0.0.1:" + server.getLocalPort() + "/gateway.php");

        // Resets the static engine-ready flag so its value from an earlier test does not carry
        // over.
        Field ready = AdSourceUtils.class.getDeclaredField("_isCocosEngineReady");
        ready.setAccessible(true);
        ready.set(null, false);
        NativeCalls.calls.clear();
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(InstallReferrerClient.REFERRER_PROPERTY);
        server.close();
    }

    @Test
    public void installReferrerApiStartedByTheApplicationIsStoredAndReported() throws Exception {
        // The Application asked the Install Referrer service at its start; the service answers now
        System.setProperty(InstallReferrerClient.REFERRER_PROPERTY, "utm_source=google-play&max_level=12");
        // Starting the activity and idling the main looper lets the pending referrer answer arrive
        // and be handled.
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("utm_source=google-play&max_level=12", platform.getInstallReferrer());
        assertEquals(12, platform.getReferrerMaxLevel());
        // poll waits up to 5 s and returns null if no report arrived. Decoding undoes the URL
        // encoding of the JSON in the query.
        String report = URLDecoder.decode(reports.poll(5, TimeUnit.SECONDS), "UTF-8");
        assertTrue(report, report.startsWith("GET /gateway.php?act=1&data=[{"));
        assertTrue(report, report.contains("\"channel\":\"utm_source=google-play&max_level=12\""));
        assertTrue(report, report.contains("\"bundleId\":\"org.cocos2dx.cpp\""));
    }

    @Test
    public void referrerBroadcastIsStoredAndReachesTheEngineWhenItAsks() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(AppActivity.class).setup();
        // The launch is marked finished before the broadcast. The handSendRequest message checked
        // below is expected after that.
        platform.setGameLaunchFinished();

        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "pid=fb-ads_7&max_level=5&n='x'"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("pid=fb-ads_7&max_level=5&n='x'", platform.getInstallReferrer());
        assertEquals(5, platform.getReferrerMaxLevel());
        assertTrue(reports.poll(5, TimeUnit.SECONDS).contains("fb-ads_7"));
        // The referrer's pid becomes the user's channel
        assertEquals("fb-ads", platform.getUserChannel());
        assertTrue(NativeCalls.calls.contains("CallNative.nativeSendMessage2Cpp [handSendRequest, ]"));
        // Held until the engine asks for it
        assertNull(NativeCalls.last("AdSourceUtils.receiveGoogleReferrerBroadcast"));
        AdSourceUtils.requestGoogleReferrerBroadcast();
        // The engine receives the referrer with the single quotes removed, while the stored copy
        // keeps them.
        assertEquals("AdSourceUtils.receiveGoogleReferrerBroadcast [pid=fb-ads_7&max_level=5&n=x]",
                NativeCalls.last("AdSourceUtils.receiveGoogleReferrerBroadcast"));

        // Only the first broadcast referrer is kept
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "pid=other"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("pid=fb-ads_7&max_level=5&n='x'", platform.getInstallReferrer());
    }

    @Test
    public void storedChannelRules() {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(AppActivity.class).setup();

        // max_level is read up to the next "&" or to the end; a value that is not a number is skipped
        ReferrerTracker.putReferrerChannel(app, "max_level=7&utm_source=x");
        // max_level=7 is read up to the following "&", giving 7.
        assertEquals(7, platform.getReferrerMaxLevel());
        ReferrerTracker.putReferrerChannel(app, "utm_source=x&max_level=30");
        assertEquals(30, platform.getReferrerMaxLevel());
        ReferrerTracker.putReferrerChannel(app, "utm_source=x&max_level=high");
        // "high" is not a number, so the earlier 30 stays.
        assertEquals(30, platform.getReferrerMaxLevel());

        // A pid with no value gives way to the next source of the channel
        ReferrerTracker.putReferrerChannel(app, "pid=&utm_source=tiktok&n=1");
        // The empty pid is skipped, and utm_source supplies "tiktok" as the channel.
        assertEquals("tiktok", platform.getUserChannel());

        // A Facebook app-link channel, once stored, is not overwritten
        ReferrerTracker.putReferrerChannel(app, "redgame://fb.com/room?max_level=2");
        ReferrerTracker.putReferrerChannel(app, "utm_source=google-play&max_level=9");
        assertEquals("redgame://fb.com/room?max_level=2", platform.getInstallReferrer());
        // The app-link's max_level of 2 stays as well; the later 9 is ignored along with the rest
        // of that referrer.
        assertEquals(2, platform.getReferrerMaxLevel());
    }
}
