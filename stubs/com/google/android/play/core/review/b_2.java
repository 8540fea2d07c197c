// Stand-in for Play In-App Review's review manager (com.google.android.play.core.review.b_2): launching the
// flow hands the ticket to the Play Store's review screen, which is not here.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import review.ReviewRequester;
import review.ReviewService;

public class b_2 implements ReviewRequester {
    public final ReviewService a;

    public b_2(ReviewService service) {
        this.a = service;
    }

    public Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        Intent intent = new Intent("com.google.android.finsky.REVIEW");
        intent.setPackage("com.android.vending");
        intent.putExtra("package_name", reviewInfo.packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing store fails the task here. Play's review flow reports success whether or
            // not it showed.
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }
}
