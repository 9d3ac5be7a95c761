/*
 * Activity-retained component that holds the singleton component and one lazily created retained
 * lifecycle, and builds activity components that point back to both.
 */
package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
    public final dagger.internal.Provider lifecycleProvider;
    public final ActivityRetainedComponentImpl selfComponent;
    public final SingletonComponentImpl singletonImpl;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
        this.selfComponent = this;
        this.singletonImpl = singletonImpl;
        // DoubleCheck makes the provider create the lifecycle on the first get and return that
        // same object on every later call.
        this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Passes itself so every activity component built here shares this retained component.
        return new m8.o_2(this.singletonImpl, this.selfComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.lifecycleProvider.get();
    }
}
