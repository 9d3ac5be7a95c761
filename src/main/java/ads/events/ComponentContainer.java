package ads.events;

import android.content.Context;

import app.di2.SingletonComponentImpl;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies the application's singleton component to Hilt's ApplicationComponentManager, which
 * calls get once, on the first generatedComponent call.
 */
public final class ComponentContainer implements ComponentSupplier {
    public final Object owner;

    public ComponentContainer(Object owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return new SingletonComponentImpl(new ApplicationContextModule((Context) this.owner));
    }
}
