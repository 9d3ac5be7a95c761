/*
 * A Hilt builder for the retained component. It keeps the singleton component given at
 * construction and a saved-state holder set through the fluent setter. The setter must run before
 * build, which passes the holder's class and the stored holder to o8.b_2.q before making the
 * component.
 */
package w1;

import app.di2.ActivityRetainedComponentImpl;
import app.di2.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder of the retained component, handed out by SingletonComponentImpl.retainedComponentBuilder.
 */
public final class o_2 implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public SavedStateHandleHolder savedStateHandleHolder;

    public o_2(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // rejects null
        savedStateHandleHolder.getClass();
        // A mutable field, so a second call replaces the stored holder; returning this allows
        // chained calls.
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        o8.b_2.q(SavedStateHandleHolder.class, this.savedStateHandleHolder);
        // The new component is built from the singleton component alone; the stored holder is not
        // passed into it.
        return new ActivityRetainedComponentImpl(this.singletonImpl);
    }
}
