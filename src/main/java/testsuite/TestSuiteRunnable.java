/*
 * Runnable that calls one of two static methods on the test suite activity given at construction:
 * code 0 calls c and any other code calls d.
 */
package testsuite;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteRunnable implements Runnable {
    /**
     * 0 selects c; every other value selects d.
     */
    public final int action;
    public final TestSuiteActivity activity;

    public TestSuiteRunnable(final TestSuiteActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        TestSuiteActivity activity = this.activity;
        switch (action) {
            case 0: {
                TestSuiteActivity.c(activity);
                break; }
            default: {
                TestSuiteActivity.d(activity);
                break; }
        }
    }
}
