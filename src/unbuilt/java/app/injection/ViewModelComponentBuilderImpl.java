/*
 * Builder for the view-model component. A caller sets the saved-state handle and the view-model
 * lifecycle, then calls build(). build() checks that both were set and returns a
 * ViewModelComponentImpl whose three providers are variant-1 SingletonProviders over the singleton
 * component.
 */
package app.injection;

import androidx.lifecycle.SavedStateHandle;

import app.ui.Preconditions;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycleHolder;
    public final SingletonComponentImpl singletonImpl;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        // The activity-retained argument is accepted but not stored.
        this.singletonImpl = singletonComponentImpl;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        // A null handle throws NullPointerException here, before build() is reached; the setter
        // returns this so calls can be chained.
        this.savedStateHandle = Objects.requireNonNull(handle);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycleHolder = Objects.requireNonNull(viewModelLifecycle);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Both setters are expected to run before build(); these checks look at the two fields the
        // setters fill.
        Preconditions.checkBuilderRequirement(SavedStateHandle.class, this.savedStateHandle);
        Preconditions.checkBuilderRequirement(ViewModelLifecycle.class, this.viewModelLifecycleHolder);
        ViewModelComponentImpl viewModelComponentImpl = new ViewModelComponentImpl();
        // Indexes 0, 1 and 2 with variant 1 map to L_2, h_2 and m_2 in SingletonProvider; each
        // build() makes new providers.
        viewModelComponentImpl.vpnViewModelProvider = new SingletonProvider(this.singletonImpl, 0, 1);
        viewModelComponentImpl.serverViewModelProvider = new SingletonProvider(this.singletonImpl, 1, 1);
        viewModelComponentImpl.preferencesViewModelProvider = new SingletonProvider(this.singletonImpl, 2, 1);
        return viewModelComponentImpl;
    }
}
