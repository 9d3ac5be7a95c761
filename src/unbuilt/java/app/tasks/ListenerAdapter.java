/*
 * Adapts a task and a target through an executor, with kind choosing behaviour. The first
 * constructor takes kind from its argument, keeps the TaskContinuation as lock and a
 * PreferenceFlow as target. The four listener constructors fix kind at 2, 3, 5 or 4 and create a
 * private lock. dispatch hands a runnable built from this adapter and the task to the executor, on
 * a condition set by kind. The success, failure and cancel callbacks forward into the target
 * PreferenceFlow.
 */
package app.tasks;

import androidx.lifecycle.b0_2;

import com.google.android.gms.internal.play_billing.q1_2;

import java.util.concurrent.Executor;

import y7.TaskRunnable;

public final class ListenerAdapter implements SuccessListener, FailureListener, ConnectionPhase {
    /**
     * Kinds 0 and 1 come only from the first constructor. Kinds 2 to 5 map to the canceled,
     * complete, failure and success listener constructors.
     */
    public final int kind;
    public final Executor executor;
    /**
     * Typed Object because it holds either the TaskContinuation or a fresh monitor.
     */
    public final Object lock;
    public final Object target;

    public ListenerAdapter(Executor executor, TaskContinuation continuation, PreferenceFlow task, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.lock = continuation;
        this.target = task;
    }

    /**
     * Casts target to PreferenceFlow, so it throws ClassCastException on an adapter built with a
     * listener constructor; the same holds for onCanceled and onSuccess.
     */
    @Override
    public final void onFailure(Exception exp) {
        ((PreferenceFlow) target).setException(exp);
    }

    public final void dispatch(PreferenceFlow task) {
        switch (kind) {
            // Kinds 0 and 1 schedule their runnable whatever the task's state.
            case 0 -> {
                TaskRunnable r = new TaskRunnable(24, this, task, false);
                Executor executor = this.executor;
                executor.execute(r);
            }
            case 1 -> {
                q1_2 r = new q1_2(23, this, task, false);
                Executor executor = this.executor;
                executor.execute(r);
            }
            case 2 -> {
                // Only a task with its canceled flag set is dispatched; otherwise nothing is
                // scheduled.
                boolean success = task.canceled;
                if (success) {
                    Object object = this.lock;
                    // the lock is only taken briefly before dispatching
                    synchronized (object) {
                    }
                    b0_2 r = new b0_2(17, this);
                    Executor executor = this.executor;
                    executor.execute(r);
                }
            }
            // The complete kind dispatches on every outcome: success, failure or cancel.
            case 3 -> {
                Object object = this.lock;
                synchronized (object) {
                }
                TaskRunnable r = new TaskRunnable(25, this, task, false);
                Executor executor = this.executor;
                executor.execute(r);
            }
            // Failure is taken to mean neither successful nor canceled; a canceled task is skipped
            // here.
            case 4 -> {
                boolean success = task.isSuccessful();
                if (!success) {
                    success = task.canceled;
                    if (!success) {
                        Object object = this.lock;
                        synchronized (object) {
                        }
                        q1_2 r = new q1_2(24, this, task, false);
                        Executor executor = this.executor;
                        executor.execute(r);
                    }
                }
            }
            // Covers kind 5 and any kind not handled above, and dispatches only successful tasks.
            default -> {
                boolean success = task.isSuccessful();
                if (success) {
                    Object object = this.lock;
                    synchronized (object) {
                    }
                    TaskRunnable r = new TaskRunnable(26, this, task, false);
                    Executor executor = this.executor;
                    executor.execute(r);
                }
            }
        }
    }

    @Override
    public final void onCanceled() {
        ((PreferenceFlow) target).setCanceled();
    }

    @Override
    public final void onSuccess(Object result) {
        ((PreferenceFlow) target).setResult(result);
    }

    /**
     * Each listener constructor gets its own lock, so adapters never share a monitor.
     */
    public ListenerAdapter(Executor executor, ConnectionPhase listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.target = listener;
    }

    public ListenerAdapter(Executor executor, TaskCompleteListener listener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.target = listener;
    }

    public ListenerAdapter(Executor executor, SuccessListener listener) {
        this.kind = 5;
        this.lock = new Object();
        this.executor = executor;
        this.target = listener;
    }

    public ListenerAdapter(Executor executor, FailureListener listener) {
        this.kind = 4;
        this.lock = new Object();
        this.executor = executor;
        this.target = listener;
    }
}
