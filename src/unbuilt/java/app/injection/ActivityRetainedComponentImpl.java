/*
 * Activity-retained component that keeps the singleton component and exposes the retained
 * lifecycle through one DoubleCheck-wrapped provider. It creates activity component builders that
 * carry both itself and the singleton component down to each activity.
 */
package app.injection;

import activitybuilders.ActivityComponentBuilderImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import provision.DoubleCheck;
import provision.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl activityRetainedSelf = this;
    public final SingletonComponentImpl singletonImpl;
    public final Provider lifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonImpl = singletonComponentImpl;
        this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Reads through the wrapped provider built in the constructor;
        // ActivityRetainedLifecycleProvider does the actual creation.
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilderImpl(this.singletonImpl, this.activityRetainedSelf);
    }
}
