// Stand-in for a Unity Ads SDK internal: hears that the SDK's initialisation failed.
package com.unity3d.ads;

public interface InitializationListener {
    void onInitializationFailed(String message);
}
