/*
 * Exercises the cloud-save path as the native engine would drive it. Each test calls platform
 * methods, drains the main looper so queued callbacks run, then reads the newest recorded native
 * callback string from NativeCalls. Saves, loads, conflict reports, forced overwrites, sign-in and
 * the saved-game picker are all judged by callback text, so the assertions depend on the exact
 * argument order that ShadowCallNative records. Every test starts from a freshly set-up
 * AppActivity and an empty call list.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;

import shadows.NativeCalls;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class CloudSaveTest {
    private AppActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so whatever the activity
        // registers there exists before a test calls platform.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Clearing here keeps calls made during activity startup out of NativeCalls.last, which
        // returns the newest matching entry.
        NativeCalls.calls.clear();
    }

    private static void idle() {
        // Results come back through posted callbacks. Without idling, the native result would not
        // be recorded yet, last would return null, and startsWith would throw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void savedGameLoadsBackIntoTheEngine() {
        // The arguments, traced through the later assertions, are: slot name, description,
        // progress 5, a modified time of -1, a played time of 1200, then the data bytes.
        platform.saveSnapshot("slot-load", "level 5", 5, -1, 1200, bytes("progress:5"));
        idle();
        String saved = NativeCalls.last("CallNative.nativeSaveSnapshotResult");
        assertTrue(saved, saved.startsWith("CallNative.nativeSaveSnapshotResult [true, Snapshot saved successfully: slot-load,"));

        platform.loadDefaultSnapshot("slot-load");
        idle();
        String loaded = NativeCalls.last("CallNative.nativeLoadSnapshotResult");
        assertTrue(loaded, loaded.startsWith("CallNative.nativeLoadSnapshotResult [true, "));
        // The load callback carries description, data as text and progress in that order, so
        // "level 5", "progress:5" and 5 appear next to each other.
        assertTrue(loaded, loaded.contains(", level 5, progress:5, 5, "));
        assertTrue(loaded, loaded.endsWith(", slot-load]"));
    }

    @Test
    public void staleSaveReportsTheServerCopyAndForceSaveOverwritesIt() {
        platform.saveSnapshot("slot-conflict", "first", 7, -1, 100, bytes("server"));
        idle();
        // The engine's copy is older than the stored one (stale time, lower progress): nothing is written.
        platform.saveSnapshot("slot-conflict", "second", 3, 0, 50, bytes("local"));
        idle();
        // The regex strips a trailing number and the stored played time 100. What remains echoes
        // the server copy's data, description and progress 7 and can be compared exactly.
        assertEquals("CallNative.nativeSaveSnapshotResult [false, Snapshot last modified time does not match., 0, true, server, first, 7, ",
                NativeCalls.last("CallNative.nativeSaveSnapshotResult").replaceAll("\\d+, 100]$", ""));

        // These are the same arguments as the rejected save, but the forced path writes them
        // anyway, as the load below confirms with "second" and "local".
        platform.forceSaveSnapshot("slot-conflict", "second", 3, 0, 50, bytes("local"));
        idle();
        assertTrue(NativeCalls.last("CallNative.nativeSaveSnapshotResult").startsWith("CallNative.nativeSaveSnapshotResult [true, "));
        platform.loadDefaultSnapshot("slot-conflict");
        idle();
        assertTrue(NativeCalls.last("CallNative.nativeLoadSnapshotResult").contains(", second, local, 3, "));
    }

    @Test
    public void loginThenStatusCheckSeesThePlayerSignedIn() {
        platform.setLogMode(true);
        platform.tryGameServiceLogin();
        idle();
        platform.checkGameServiceLoginStatus();
        idle();
        boolean found = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // |= lets the loop scan every log entry without breaking. The message only appears
            // because log mode was switched on first.
            found |= "Game service login status: true".equals(item.msg);
        }
        assertTrue(found);
    }

    @Test
    public void pickedSavedGameComesBackThroughTheActivity() {
        platform.saveSnapshot("slot-picked", "picked", 2, -1, 10, bytes("picked data"));
        idle();
        platform.showSavedGameUI();
        idle();
        ShadowActivity shadow = shadowOf((Activity) activity);
        // showSavedGameUI opens the picker for a result with request code 0. The test answers it
        // itself with receiveResult.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(0, picker.requestCode);

        Intent data = new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA,
                new SnapshotMetadata("slot-picked", "picked", 0, 0, 0));
        // The returned metadata names only the slot, so the activity's result handling must load
        // the stored snapshot, whose data then shows up in the load callback.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, data);
        idle();
        String loaded = NativeCalls.last("CallNative.nativeLoadSnapshotResult");
        assertTrue(loaded, loaded.startsWith("CallNative.nativeLoadSnapshotResult [true, "));
        assertTrue(loaded, loaded.contains(", picked, picked data, 2, "));
    }
}
