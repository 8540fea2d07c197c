/*
 * Checks the engine's key-value storage in three parts. Typed setters and getters round-trip their
 * values. Entries in the older prefs file reach the engine through one native call per entry,
 * chosen by the value's type. Reloading user defaults sets the current values aside in a backup
 * file, which a failed write restores and a successful write deletes.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import shadows.NativeCalls;
import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class StorageTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Clears native calls made during start-up, so the checks below only see what
        // convertOldKVData sends.
        NativeCalls.calls.clear();
    }

    @Test
    public void valuesAreKeptAndOldDataReachesTheEngine() {
        platform.setIntForKey("level", 7);
        platform.setBoolForKey("sound", true);
        platform.setStringForKey("name", "kim");
        // 5000000000 is larger than Integer.MAX_VALUE (2147483647), so it only comes back intact
        // if the long path keeps all 64 bits.
        platform.setLongForKey("coins", 5000000000L);
        assertEquals(7, platform.getIntForKey("level"));
        assertTrue(platform.getBoolForKey("sound"));
        assertEquals("kim", platform.getStringForKey("name"));
        assertEquals(5000000000L, platform.getLongForKey("coins"));

        // The old data goes into "Cocos2dxPrefsFile", without the trailing s. The reload test
        // below uses "Cocos2dxPrefsFiles".
        activity.getSharedPreferences("Cocos2dxPrefsFile", 0).edit()
                .putInt("stars", 3).putString("hero", "cat").putFloat("speed", 1.5f).putBoolean("vip", true).commit();
        platform.convertOldKVData();
        assertTrue(NativeCalls.calls.contains("CallNative.nativeConvertOldKVDataInt [stars, 3]"));
        assertTrue(NativeCalls.calls.contains("CallNative.nativeConvertOldKVDataString [hero, cat]"));
        // 1.5 is exact as a float, so the recorded argument prints as 1.5 with no rounding digits.
        assertTrue(NativeCalls.calls.contains("CallNative.nativeConvertOldKVDataFloat [speed, 1.5]"));
        assertTrue(NativeCalls.calls.contains("CallNative.nativeConvertOldKVDataBool [vip, true]"));
    }

    @Test
    public void aFailedReloadRestoresTheBackupAndASuccessfulOneDropsIt() {
        activity.getSharedPreferences("Cocos2dxPrefsFiles", 0).edit().putInt("level", 7).commit();
        // The prefs XML sits at the user-default path followed by the file name. Its backup is the
        // same path with "_backup" added.
        File prefs = new File(platform.getUserDefaultFilePath() + "Cocos2dxPrefsFiles.xml");
        File backup = new File(prefs.getPath() + "_backup");
        assertTrue(prefs.exists());

        assertTrue(platform.prepareReloadUserDefault());
        assertTrue(backup.exists());
        // Once the reload is prepared, the level reads 0: the live value is gone and only the
        // backup still holds 7.
        assertEquals(0, platform.getIntForKey("level"));
        platform.wroteToUserDefaultFileFailed();
        // A failed write brings the backup's 7 back into the live prefs.
        assertEquals(7, platform.getIntForKey("level"));

        assertTrue(platform.prepareReloadUserDefault());
        platform.wroteToUserDefaultFileSuccess();
        // A successful write no longer needs the backup, so the file is deleted.
        assertFalse(backup.exists());
    }
}
