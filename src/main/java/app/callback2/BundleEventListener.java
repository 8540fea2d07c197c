/*
 * Callback that receives an integer event type together with a Bundle of data.
 */
package app.callback2;

import android.os.Bundle;

public interface BundleEventListener
{
    void onEvent(int eventType, Bundle data);
}
