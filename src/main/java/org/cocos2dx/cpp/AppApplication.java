package org.cocos2dx.cpp;

import app.core2.BaseApplication;

/**
 * The game's Application: BaseApplication loads the engine's library named by the manifest's
 * android.app.lib_name and tells the engine when the app goes to the background.
 */
public class AppApplication extends BaseApplication {
}
