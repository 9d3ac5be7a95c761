/*
 * Provider whose get() calls Hilt's lifecycle module factory for the activity-retained lifecycle
 * on every call; ActivityRetainedComponentImpl wraps it with DoubleCheck.provider.
 */
package app.injection;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import provision.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
