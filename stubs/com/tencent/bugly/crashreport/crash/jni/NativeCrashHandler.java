// Stand-in for Bugly's native crash handler: crash reporting is not here, so the SIGQUIT switch does nothing.
package com.tencent.bugly.crashreport.crash.jni;

public class NativeCrashHandler {
    private static final NativeCrashHandler instance = new NativeCrashHandler();

    public static NativeCrashHandler getInstance() {
        return instance;
    }

    public void unBlockSigquit(boolean unblock) {
    }
}
