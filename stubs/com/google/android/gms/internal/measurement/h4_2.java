// Stand-in for Play's in-app review library (com.google.android.play:review can't be had here):
// its review manager, which R8 merged into the class that the app's code calls by this name.
// Only the review manager's part is here: t = the review service, u = the main thread's handler.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;

public final class h4_2 {
    public Object t;
    public Handler u;

    /**
     * Shows the review flow for the info. The library never tells whether the user rated; with no
     * Play Store to show it, the flow here completes at once.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        return Tasks.forResult(null);
    }
}
