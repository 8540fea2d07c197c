/*
 * Checks where a review request leads. When the Play Store package is installed, showEvaluate
 * starts exactly one activity with the store's review action and this app's package as an extra.
 * When it is not installed, requestInAppReview opens a market details link instead. Each test
 * starts from an activity whose own start-up launches have already been drained.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shadows.ShadowCallNative;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCallNative.class)
public class ReviewTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Empties the queue of started activities, so that getNextStartedActivity in a test
        // returns only what the review call opened.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // Drops what the start opened.
        }
    }

    @Test
    public void showEvaluateLaunchesThePlayStoreReviewFlow() {
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        // Registering the package makes the Play Store look installed to the package manager, and
        // that is what leads to the review-action path.
        shadowOf(activity.getPackageManager()).installPackage(playStore);

        platform.showEvaluate();
        shadowOf(Looper.getMainLooper()).idle();

        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.finsky.REVIEW", review.getAction());
        assertEquals(activity.getPackageName(), review.getStringExtra("package_name"));
        // A second launch would be left in the queue, so null here means the review flow started
        // only one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutThePlayStoreTheReviewFallsBackToTheStorePage() {
        // No Play Store package is registered in this test, so the request takes the fallback and
        // opens the store page.
        platform.requestInAppReview();
        shadowOf(Looper.getMainLooper()).idle();

        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
    }
}
