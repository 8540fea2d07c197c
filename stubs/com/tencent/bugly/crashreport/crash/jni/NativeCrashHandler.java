// Stand-in for Bugly's native crash handler: crash reporting is not here, so this only keeps the SIGQUIT flag.
package com.tencent.bugly.crashreport.crash.jni;

public class NativeCrashHandler {
    private static final NativeCrashHandler instance = new NativeCrashHandler();
    private boolean sigquitUnblocked;

    public static NativeCrashHandler getInstance() {
        return instance;
    }

    public void unBlockSigquit(boolean unblock) {
        sigquitUnblocked = unblock;
    }
}
