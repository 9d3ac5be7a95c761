/*
 * Holds one Task reference in a final field that is set at construction.
 */
package installation;

import app.tasks.Task;

public final class TaskHolder {
    public final Task task;

    public TaskHolder(Task task) {
        this.task = task;
    }
}
