/*
 * Checks the ids and country the engine asks for. The device-id request falls back to a stored
 * random id, the country comes from local geo-IP endpoints and is then cached, and sub-channels
 * are read from storage. AdIdStore's static fields are reset before each test so values from
 * another test cannot leak in.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import app.network.AdIdStore;

import logging.Logger2;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import shadows.NativeCalls;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class IdsTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        NativeCalls.calls.clear();
        AdIdStore.googleId = "";
        AdIdStore.uuid = "";
        AdIdStore.subChannel = "";
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds in all, idling the main looper each
        // round so callbacks posted by background work can run. On timeout it returns quietly and
        // leaves the failure to the caller's assert.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void withoutAnAdIdTheEngineGetsTheStoredRandomId() {
        // With googleId empty, requestDeviceId passes the stored RandomUUID value to the engine.
        Logger2.putString("RandomUUID", "stored-random-id");
        platform.requestDeviceId();
        assertEquals("CallNative.nativeBulldogRequestInterstitialAdMapCallback [stored-random-id]",
                NativeCalls.await("CallNative.nativeBulldogRequestInterstitialAdMapCallback"));
    }

    @Test
    public void theCountryComesFromTheGeoIpServerAndIsKept() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"countryCode\":\"KR\",\"country\":\"KR\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Each entry pairs a URL with the name of the JSON field that holds the country. Both
        // paths get the same body from the server above.
        AdIdStore.geoEndpoints[0] = new String[]{base + "/json", "countryCode"};
        AdIdStore.geoEndpoints[1] = new String[]{base + "/ip", "country"};
        try {
            // The first call starts the lookup and its result is not checked. Later calls return
            // "KR" once the request has finished.
            platform.getCountryCode();
            waitFor(() -> platform.getCountryCode().equals("KR"));
            assertEquals("KR", platform.getCountryCode());
        } finally {
            // Stopping in finally frees the port even when the wait or the assert fails.
            server.stop(0);
        }
    }

    @Test
    public void subChannelsAreReadFromStorage() {
        Logger2.putString("ReturnSubChannel", "campaign");
        // Both getters read the same stored "ReturnSubChannel" value.
        assertEquals("campaign", platform.getSubChannel());
        assertEquals("campaign", platform.getUserSubChannel());
    }
}
