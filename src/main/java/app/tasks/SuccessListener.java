/*
 * Callback interface that receives a task's result object when it succeeds.
 */
package app.tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
