/*
 * Runs when a rating is chosen: it stores the rating in the shared int state, then asks the Play
 * Core review classes for an in-app review. Without an Activity context it reports false to
 * onResult at once. Otherwise it builds a review manager with a main-looper Handler and a service
 * object. It then gets a Task, which is already failed when the service has no connection object,
 * or comes from a TaskCompletionSource when a request is posted to the connection. Finally it
 * attaches a ReviewCompleteListener that receives the manager, the activity and onResult.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import c6.c2_2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.h4_2;

import java.util.HashMap;
import java.util.Locale;

public final class RequestReviewAction implements kotlin.jvm.functions.Function0 {
    public final int rating;
    public final Context context;
    public final kotlin.jvm.functions.Function1 onResult;
    public final androidx.compose.runtime.MutableIntState ratingState;

    public RequestReviewAction(int rating, Context context, kotlin.jvm.functions.Function1 onResult, androidx.compose.runtime.MutableIntState ratingState) {
        this.rating = rating;
        this.context = context;
        this.onResult = onResult;
        this.ratingState = ratingState;
    }

    @Override
    public final Object invoke() {
        // The rating is stored before any review work, so the state updates even when no review
        // can be requested.
        this.ratingState.setIntValue(this.rating);
        Context context = this.context;
        Context activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        kotlin.jvm.functions.Function1 onResult = this.onResult;
        if (activity == null) {
            onResult.invoke(Boolean.FALSE);
        } else {
            Context applicationContext = activity.getApplicationContext();
            // If the activity returns no application context, the activity itself backs the review
            // service.
            Context reviewContext = applicationContext == null ? activity : applicationContext;
            Object[] logArgs = new Object[1];
            s7.g_2 reviewService = new s7.g_2(reviewContext);
            h4_2 reviewManager = new h4_2();
            Looper mainLooper = Looper.getMainLooper();
            reviewManager.u = new Handler(mainLooper);
            reviewManager.t = reviewService;
            s7.g_2 service = (s7.g_2) reviewManager.t;
            logArgs[0] = service.b;
            c2_2 logger = s7.g_2.c;
            logger.a("requestInAppReview (%s)", logArgs);
            t7.j_2 connection = service.a;
            com.google.android.gms.tasks.Task task;
            if (connection == null) {
                // No review service available: complete the task with an error
                Object[] noArgs = new Object[0];
                // The error is logged only when the PlayCore tag allows level 6, which is
                // Log.ERROR.
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore",
                            c2_2.c(logger.b, "Play Store app is either not installed or not the official version", noArgs));
                }
                Locale locale = Locale.getDefault();
                Integer errorCode = -1;
                HashMap errorMessages = u7.a_2.a;
                Integer errorKey = -1;
                // The description part is filled only if u7.a_2.a has key -1; otherwise the
                // message ends with an empty string after the code.
                String message = String.format(locale, "Review Error(%d): %s", errorCode,
                        !errorMessages.containsKey(errorKey) ? ""
                        : (String) errorMessages.get(errorKey)
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + (String) u7.a_2.b.get(errorKey) + ")");
                Status status = new Status(-1, message, null);
                s7.a_2 exception = new s7.a_2(status);
                // An already failed task still reaches the listener added below, so this path ends
                // the same way as a real request.
                task = com.google.android.gms.tasks.Tasks.forException(exception);
            } else {
                com.google.android.gms.tasks.TaskCompletionSource taskSource = new com.google.android.gms.tasks.TaskCompletionSource();
                s7.e_2 request = new s7.e_2(service, taskSource, taskSource);
                t7.g_2 dispatch = new t7.g_2(connection, taskSource, taskSource, request);
                // The dispatch is posted instead of run inline. The returned task belongs to
                // taskSource, so it finishes only when its result is set there.
                connection.a().post(dispatch);
                task = taskSource.getTask();
            }
            task.addOnCompleteListener(new ReviewCompleteListener(reviewManager, activity, onResult, 0));
        }
        return kotlin.Unit.INSTANCE;
    }
}
