// Stand-in for the Cocos2d-x engine's ResizeLayout (org.cocos2dx.lib.ResizeLayout), the frame that holds
// the engine's GL view.
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class ResizeLayout extends FrameLayout {
    public ResizeLayout(Context context) {
        super(context);
    }
}
