/*
 * Checks the device and app facts that the engine reads through platform against the values
 * Robolectric reports or the test installs. It also covers the random id, the AES string helper,
 * and the storage-permission flow behind the shared device id.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class DeviceFactsTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void theEngineReadsTheDeviceAndTheApp() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // These are 512 MiB available and 4096 MiB total. The asserts below expect the getters to
        // report megabytes, that is bytes divided by 1024*1024.
        memory.availMem = 512L * 1024 * 1024;
        memory.totalMem = 4096L * 1024 * 1024;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        assertEquals(Build.VERSION.SDK_INT, platform.getAndroidAPIVersion());
        assertEquals(Build.MODEL, platform.getDeviceName());
        assertEquals("org.cocos2dx.cpp", platform.getPackageName());
        assertEquals(512, platform.getAvailableMemory());
        assertEquals(4096, platform.getTotalMemory());
        assertEquals("S", platform.getScreenOrientation());
        assertTrue(platform.isNetworkAvailable());
        assertTrue(platform.isInstalledApp("org.cocos2dx.cpp"));
        assertFalse(platform.isInstalledApp("com.example.absent"));
        String id = platform.getRandomUUID();
        // The id is 50 characters long, and a second call returns the same value.
        assertEquals(50, id.length());
        assertEquals(id, platform.getRandomUUID());

        // Round trip: decrypting the Base64 text from getStringForAES with this transformation
        // must give back the original plain text.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[16], "AES"));
        String encrypted = platform.getStringForAES("score=10");
        assertEquals("score=10", new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), "UTF-8"));
    }

    @Test
    public void theSharedDeviceIdAsksForStorageOnceThenFallsBackToARandomId() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With storage mounted, the first call returns an empty string and raises a permission
        // request with request code 1 instead of producing an id.
        assertEquals("", platform.getLocalSharedDeviceId());
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Once the request is denied, the next call falls back to a 50-character random id, which
        // is also saved under the key read back below.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        String id = platform.getLocalSharedDeviceId();
        assertEquals(50, id.length());
        assertEquals(id, platform.getStringForKey("diu_did_21038"));
    }
}
