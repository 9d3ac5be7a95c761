/*
 * Exposes the PreferenceFlow task held by the object that implements it.
 */
package app.tasks.model;

import app.tasks.PreferenceFlow;

public interface TaskHolder {
    PreferenceFlow getTask();
}
