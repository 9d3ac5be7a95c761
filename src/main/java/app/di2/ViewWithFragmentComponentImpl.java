/*
 * Component for views inside fragments that reuses its activity's view model factory and hands out
 * a new child builder on each call.
 */
package app.di2;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewWithFragmentComponentImpl extends AppViewWithFragmentComponent {
    public final ActivityComponentImpl activityImpl;

    public ViewWithFragmentComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
        this.activityImpl = activityImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegating means these views resolve view models with the same keys and builder setup as
        // the activity.
        return this.activityImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new org.chromium.net.b_2();
    }
}
