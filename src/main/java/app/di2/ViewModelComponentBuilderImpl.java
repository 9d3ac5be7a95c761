/*
 * Collects the SavedStateHandle and ViewModelLifecycle for one view model scope, then builds a
 * ViewModelComponentImpl whose five providers construct view models from the singleton component.
 * Callers set both values through the chained setters and then call build. Each build makes a new
 * component with new, uncached providers.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;
    public final SingletonComponentImpl singletonImpl;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public final ViewModelComponent build() {
        o8.b_2.q(SavedStateHandle.class, this.savedStateHandle);
        o8.b_2.q(ViewModelLifecycle.class, this.viewModelLifecycle);
        ViewModelComponentImpl component = new ViewModelComponentImpl();
        SingletonComponentImpl singletonImpl = this.singletonImpl;
        // All five use injection site 1, the view model branch. The ids map authViewModel to
        // HomeViewModel, accountViewModel to LoginViewModel, subscriptionViewModel to
        // PaywallViewModel, settingsViewModel to VpnViewModel and preferencesViewModel to ka.e_2.
        component.authViewModel = new SwitchingProvider(singletonImpl, 0, 1);
        component.accountViewModel = new SwitchingProvider(singletonImpl, 1, 1);
        component.subscriptionViewModel = new SwitchingProvider(singletonImpl, 2, 1);
        component.settingsViewModel = new SwitchingProvider(singletonImpl, 3, 1);
        component.preferencesViewModel = new SwitchingProvider(singletonImpl, 4, 1);
        return component;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // rejects null
        savedStateHandle.getClass();
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        // rejects null
        viewModelLifecycle.getClass();
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }
}
