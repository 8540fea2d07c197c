/*
 * Keeps a static enable flag, on by default, and the shared log entry point.
 */
package com.belvalix.iap;

public class IAPLogger {

    private static boolean isEnable = true;

    public static void setIsEnable(boolean isEnable) {
        IAPLogger.isEnable = isEnable;
    }

    public static void log(String clsName, String funName, String log) {
    }
}
