// Stand-in for Play In-App Review's request call, under the name the app's code uses: the Play Store
// answers a review request for this app with a review ticket.
package review;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;

public class ReviewRequestTask implements Runnable {
    private final ReviewService service;
    private final TaskCompletionSource resultSource;

    public ReviewRequestTask(ReviewService service, TaskCompletionSource callSource, TaskCompletionSource resultSource) {
        this.service = service;
        this.resultSource = resultSource;
    }

    @Override
    public void run() {
        ReviewService.logger.info("requestInAppReview (%s)", service.packageName);
        // The result is always set here, whereas the real review request can fail.
        resultSource.trySetResult(new ReviewInfo(service.packageName));
    }
}
