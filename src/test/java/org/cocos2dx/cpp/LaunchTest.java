/*
 * Checks that the manifest's launcher intent resolves to AppActivity. Starting it turns logging
 * on, sets openType to 0, and registers the activity as the shared context in Cocos2dxActivity,
 * Shared and ModuleRefactorPatch. The other entry activities also become the shared context, and
 * UnblockActivity starts with logging off.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.cocos2dx.Tools.DrawlineActivity;
import org.cocos2dx.Tools.Shared;
import org.cocos2dx.game.UnblockActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ModuleRefactorPatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherIntentStartsTheGame() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
        assertTrue(activity.bLogEable);
        assertEquals(0, activity.openType);
        // assertSame checks identity, so each of these statics holds the running activity itself.
        assertSame(activity, Cocos2dxActivity.getContext());
        assertSame(activity, Shared.getContext());
        assertSame(activity, ModuleRefactorPatch.mActivity);
    }

    @Test
    public void otherEntriesStartTheSameGame() {
        // Started without an intent, this entry still replaces the shared context with itself.
        UnblockActivity unblock = Robolectric.buildActivity(UnblockActivity.class).setup().get();
        assertFalse(unblock.bLogEable);
        assertSame(unblock, Shared.getContext());

        // DrawlineActivity, unlike UnblockActivity, starts with logging on.
        DrawlineActivity drawline = Robolectric.buildActivity(DrawlineActivity.class).setup().get();
        assertTrue(drawline.bLogEable);
        assertSame(drawline, Cocos2dxActivity.getContext());
    }
}
