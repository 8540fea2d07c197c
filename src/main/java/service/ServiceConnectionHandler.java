package service;

import android.content.ComponentName;
import android.os.IBinder;

/**
 * Hears that a bound service has connected.
 */
public interface ServiceConnectionHandler {
    /**
     * Gets the connected component and its binder, as ServiceConnection reports them.
     */
    void onConnected(ComponentName name, IBinder service);
}
