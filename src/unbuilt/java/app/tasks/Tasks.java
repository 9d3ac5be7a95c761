/*
 * Static holder for one shared SharedLock and one TaskHandler built with argument 1.
 */
package app.tasks;

import g5.SharedLock;

import q8.TaskHandler;

public abstract class Tasks {
    public static final SharedLock lock = new SharedLock();
    public static final TaskHandler handler = new TaskHandler(1);
}
