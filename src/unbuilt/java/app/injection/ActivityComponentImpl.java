/*
 * Activity-scoped component that holds the singleton and activity-retained components it was built
 * from and hands out builders for fragment, view and view-model components. The view-model factory
 * path pairs the key set from getViewModelKeys with a fresh ViewModelComponentBuilderImpl over the
 * same two parent components. View models therefore resolve their dependencies from the singleton
 * graph.
 */
package app.injection;

import app.rpc.RpcSession;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Collections;
import java.util.Map;

import maps.MapBuilder;

import provision.ViewModelMapFactory;

import viewbuilders.NoOpViewComponentBuilder;

public final class ActivityComponentImpl extends ActivityComponentBase {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    /**
     * Refers to this object itself, so builders can be given the activity component alongside its
     * two parents.
     */
    public final ActivityComponentImpl activityComponent = this;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonImpl = singletonComponentImpl;
        this.activityRetainedImpl = activityRetainedComponentImpl;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new RpcSession, which serves as the FragmentComponentBuilder, after
        // it is given all three enclosing components.
        RpcSession rpcSession = new RpcSession();
        rpcSession.singletonComponent = this.singletonImpl;
        rpcSession.retainedComponent = this.activityRetainedImpl;
        rpcSession.activityComponent = this.activityComponent;
        return rpcSession;
    }

    @Override
    public final Map getViewModelKeys() {
        // Keys are the class names of the injectable view models
        MapBuilder mapBuilder = new MapBuilder(2);
        Boolean present = Boolean.TRUE;
        Map contributions = mapBuilder.contributions;
        contributions.put("s3.L", present);
        contributions.put("t3.h", present);
        contributions.put("w3.m", present);
        // With three entries the map is never empty here, so the read-only wrapper branch is the
        // one taken.
        Map map = contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
        return new ViewModelMapFactory(map);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new key map and a new ViewModelComponentBuilderImpl on every call rather than
        // reusing earlier ones.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl));
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new NoOpViewComponentBuilder();
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl);
    }
}
