/*
 * Activity-scoped dependency component that keeps the singleton and activity-retained components
 * it was built from. It passes them, together with itself, to the builders it creates for
 * fragments and view models. View model lookup is split in two: getViewModelKeys lists the class
 * names, and a fresh ViewModelComponentBuilderImpl supplies the providers that build them.
 */
package app.di2;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

public final class ActivityComponentImpl extends AppActivityComponent {
    /**
     * Always this same object, kept as a field so it can be handed to child builders next to the
     * parent components.
     */
    public final ActivityComponentImpl selfComponent;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final SingletonComponentImpl singletonImpl;

    public ActivityComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.selfComponent = this;
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new b5.i_2(this.singletonImpl, this.activityRetainedImpl, this.selfComponent, 19);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call wraps a new ViewModelComponentBuilderImpl, so no builder state is shared
        // between factories.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), (ViewModelComponentBuilder) new ViewModelComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl);
    }

    @Override
    public final Map getViewModelKeys() {
        // Lists the same five class names, in the same order, as
        // ViewModelComponentImpl.getHiltViewModelMap, but pairs each with TRUE instead of a
        // provider.
        return dagger.internal.LazyClassKeyMap.of(x7.m_2.a(5, new Object[]{"home.HomeViewModel", Boolean.TRUE, "login.LoginViewModel", Boolean.TRUE, "app.login.PaywallViewModel", Boolean.TRUE, "app.settings.VpnViewModel", Boolean.TRUE, "ka.e_2", Boolean.TRUE}, null));
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new i3.k_2();
    }
}
