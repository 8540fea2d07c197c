// Stand-in for ironSource's test-suite screen; the SDK is not here, so its two UI actions do nothing.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {

    /** The SDK's first UI action (testsuite.TestSuiteAction 0). */
    public static void c(TestSuiteActivity activity) {
    }

    /** The SDK's second UI action (testsuite.TestSuiteAction, other ids). */
    public static void d(TestSuiteActivity activity) {
    }
}
