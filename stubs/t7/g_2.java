// Stand-in for Play's in-app review library (com.google.android.play:review can't be had here):
// the dispatch of a request on its connection, under the internal name that the app's code calls
// it by. A request that throws fails the task.
package t7;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g_2 implements Runnable {
    private final TaskCompletionSource errors;
    private final Runnable request;

    public g_2(j_2 connection, TaskCompletionSource errors, TaskCompletionSource result, Runnable request) {
        this.errors = errors;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            request.run();
        } catch (RuntimeException e) {
            errors.trySetException(e);
        }
    }
}
