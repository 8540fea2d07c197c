/*
 * Stores integers in the private Cocos2dxPrefsFiles shared preferences through a static Context
 * that callers must assign first.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

public class ModuleRefactorPatch {

	private static String mSettingName = "Cocos2dxPrefsFiles";
	public static Context mActivity = null;

	public final static String SP_KEY_UserPermission_WriteExternalStorage = "diu_did_up_293";

	public static void platform_setIntForKey(String key, int value) {
		// Throws NullPointerException if mActivity is still null; apply() writes to disk
		// asynchronously and returns at once.
		final SharedPreferences settings = mActivity.getSharedPreferences(mSettingName, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.apply();
	}

}
