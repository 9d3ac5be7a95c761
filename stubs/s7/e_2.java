// Stand-in for Play's in-app review library (com.google.android.play:review can't be had here):
// the in-app review request, under the internal name that the app's code calls it by. The library
// asks the Play Store's review service for a ReviewInfo; here no service can be reached, so the
// request answers with a ReviewInfo for the asking package.
package s7;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;

public final class e_2 implements Runnable {
    private final g_2 service;
    private final TaskCompletionSource result;

    public e_2(g_2 service, TaskCompletionSource errors, TaskCompletionSource result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        result.trySetResult(new ReviewInfo(service.b));
    }
}
