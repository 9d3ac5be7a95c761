// Stand-in for Play's in-app review library (com.google.android.play:review can't be had here):
// ReviewInfo, what a review request answers with and the review flow is launched with.
package com.google.android.play.core.review;

public final class ReviewInfo {
    /** The package that the review is for. */
    public final String packageName;

    public ReviewInfo(String packageName) {
        this.packageName = packageName;
    }
}
