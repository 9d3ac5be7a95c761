/*
 * Builds the activity-level Hilt component from the singleton and retained components given to the
 * constructor. activity() must be called with a non-null activity before build(). The activity is
 * only checked and is not handed to the component it creates.
 */
package m8;

import android.app.Activity;

import app.di2.ActivityComponentImpl;
import app.di2.ActivityRetainedComponentImpl;
import app.di2.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builder of the activity component, handed out by
 * ActivityRetainedComponentImpl.activityComponentBuilder.
 */
public final class o_2 implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public Activity activity;

    public o_2(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        // rejects null
        activity.getClass();
        // Returning this lets the caller chain build() straight after.
        this.activity = activity;
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // Throws if activity() was never called, because the field is still null then.
        o8.b_2.q(Activity.class, this.activity);
        return new ActivityComponentImpl(this.singletonImpl, this.activityRetainedImpl);
    }
}
