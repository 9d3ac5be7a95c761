/*
 * Callback interface that maps a completed PreferenceFlow task to a next value.
 */
package app.tasks;

public interface TaskContinuation {
    Object then(PreferenceFlow task);
}
