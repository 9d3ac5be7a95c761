/*
 * Callback interface that receives the exception when a task fails.
 */
package app.tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
