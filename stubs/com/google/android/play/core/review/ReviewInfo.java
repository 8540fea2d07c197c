// Stand-in for Play In-App Review (com.google.android.play.core.review.ReviewInfo): the ticket for one
// review flow of one app.
package com.google.android.play.core.review;

public class ReviewInfo {
    public final String packageName;

    public ReviewInfo(String packageName) {
        this.packageName = packageName;
    }
}
