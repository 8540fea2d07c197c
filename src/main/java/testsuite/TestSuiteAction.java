/*
 * Runnable that calls TestSuiteActivity.c with the stored activity when actionId is 0, and
 * TestSuiteActivity.d for any other id.
 */
package testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteAction implements Runnable {
    public final int actionId;
    public final TestSuiteActivity activity;

    public TestSuiteAction(TestSuiteActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                TestSuiteActivity.c(this.activity);
                return;
            default:
                TestSuiteActivity.d(this.activity);
                return;
        }
    }
}
