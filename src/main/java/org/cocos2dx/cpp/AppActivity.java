package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.Tools.Shared;
import org.cocos2dx.Tools.VGRes;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ModuleRefactorPatch;

/**
 * The game's activity: sets up the Java side of the engine's bridge.
 */
public class AppActivity extends Cocos2dxActivity {
    protected boolean bLogEable = true;
    public int openType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shared.InitShared(this, getPreferences(MODE_PRIVATE));
        VGRes.InitResourceHelper(this);
        ModuleRefactorPatch.mActivity = this;
        openType = getIntent().getIntExtra("openType", 0);
    }
}
