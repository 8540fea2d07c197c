// Stand-in for the Facebook SDK's internal com.facebook.UserSettingsManager: called members only, doing nothing.
package com.facebook;

public class UserSettingsManager {
    public static void a(long p0) {
    }
}
