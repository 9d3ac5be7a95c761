package app.home;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * The in-app review's task listeners, by kind. 0 (RequestReviewAction): a failed review request
 * reports false; a granted one launches the review flow, heard by kind 1. 1: the flow is done,
 * which reports true (Play never tells whether the user rated).
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public final h4_2 reviewManager;
    public final Context activity;
    public final kotlin.jvm.functions.Function1 onResult;
    public final int kind;

    public ReviewCompleteListener(h4_2 reviewManager, Context activity, kotlin.jvm.functions.Function1 onResult, int kind) {
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.onResult = onResult;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                if (!task.isSuccessful()) {
                    this.onResult.invoke(Boolean.FALSE);
                    return;
                }
                this.reviewManager.launchReviewFlow((Activity) this.activity, (ReviewInfo) task.getResult())
                        .addOnCompleteListener(new ReviewCompleteListener(this.reviewManager, this.activity, this.onResult, 1));
                return;
            default:
                this.onResult.invoke(Boolean.TRUE);
        }
    }
}
