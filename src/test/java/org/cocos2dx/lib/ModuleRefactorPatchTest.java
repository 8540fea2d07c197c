/*
 * Checks that ModuleRefactorPatch.platform_setIntForKey, once AppActivity has started, writes into
 * the "Cocos2dxPrefsFiles" shared preferences.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleRefactorPatchTest {
    @Test
    public void setIntForKeyWritesTheEnginePreferences() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ModuleRefactorPatch.platform_setIntForKey(ModuleRefactorPatch.SP_KEY_UserPermission_WriteExternalStorage, 1);
        // The read defaults to 0, so getting 1 back shows the write reached this file.
        assertEquals(1, activity.getSharedPreferences("Cocos2dxPrefsFiles", 0)
                .getInt(ModuleRefactorPatch.SP_KEY_UserPermission_WriteExternalStorage, 0));
    }
}
