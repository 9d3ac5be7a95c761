/*
 * A single Runnable type carries a target, an argument and a kind code, and run makes exactly one
 * call chosen by the kind. Kind 0 finishes a job without asking for a reschedule. Kind 1 passes a
 * LongSparseArray to W.a_2.a. Kind 2 null-checks both objects and then adds a back-invoker
 * observer. Kind 3 calls B on the target. Any other kind passes a String to OpenVPNThreadv3.a.
 */
package transport.scheduling;

import android.app.job.JobParameters;
import android.util.LongSparseArray;

import P3.k_2;

import b.F_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.lanlevio.openvpn.OpenVPNThreadv3;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * The kind must match the classes run casts target and arg to in that branch, or run fails
     * with ClassCastException.
     */
    public DispatchRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    // Runs one of several merged tasks, selected by kind.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.arg, false);
                return;

            case 1:
                W.a_2.a((W.c_2) this.target, (LongSparseArray) this.arg);
                return;

            case 2:
                b.p_2 owner = (b.p_2) this.target;
                k_2.f(owner, "this$0");
                F_2 dispatcher = (F_2) this.arg;
                k_2.f(dispatcher, "$dispatcher");
                b.p_2._access$addObserverForBackInvoker(owner, dispatcher);
                return;

            case 3:
                ((a4.h_2) this.target).B((b4.d_2) this.arg);
                return;

            default:
                OpenVPNThreadv3.a((OpenVPNThreadv3) this.target, (String) this.arg);
                return;
        }
    }
}
