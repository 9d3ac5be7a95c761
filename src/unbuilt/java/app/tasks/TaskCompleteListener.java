/*
 * Callback interface invoked with the finished PreferenceFlow task.
 */
package app.tasks;

public interface TaskCompleteListener {
    void onComplete(PreferenceFlow task);
}
