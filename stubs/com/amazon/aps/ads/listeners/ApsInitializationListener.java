// Stand-in for Amazon Publisher Services (com.amazon.aps.ads.listeners.ApsInitializationListener).
package com.amazon.aps.ads.listeners;

public interface ApsInitializationListener {
}
