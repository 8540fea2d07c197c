/*
 * Holds three private static references, all initialised to null, and a constructor that ignores
 * its ResizeLayout argument.
 */
package org.cocos2dx.lib;

import android.os.Handler;

public class Cocos2dxNativeViewHelper {

    private static Cocos2dxActivity mCocos2dxActivity = null;
    private static ResizeLayout mFrameLayout = null;
    private static Handler _Hander = null;

    public Cocos2dxNativeViewHelper(ResizeLayout frameLayout){
    }
}
