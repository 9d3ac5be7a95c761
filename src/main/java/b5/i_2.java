/*
 * Holds the singleton, retained and activity components given at construction and takes the
 * fragment through fragment(). build() then makes a ViewWithFragmentComponentImpl from those three
 * components.
 */
package b5;

import androidx.fragment.app.Fragment;

import app.di2.ActivityComponentImpl;
import app.di2.ActivityRetainedComponentImpl;
import app.di2.SingletonComponentImpl;
import app.di2.ViewWithFragmentComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builder of the fragment component, handed out by ActivityComponentImpl.fragmentComponentBuilder
 * with kind 19, the only kind the app creates.
 */
public final class i_2 implements FragmentComponentBuilder {
    public final int kind;
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final ActivityComponentImpl activityImpl;
    /**
     * Set only by fragment(); stays null until that call, and a later call replaces it.
     */
    public Fragment fragment;

    public i_2(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl, int kind) {
        this.kind = kind;
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // rejects null
        fragment.getClass();
        this.fragment = fragment;
        // Returns this builder so that fragment(...).build() can be chained.
        return this;
    }

    @Override
    public final FragmentComponent build() {
        o8.b_2.q(Fragment.class, this.fragment);
        // Each build() call creates a new component, and every component it creates shares the
        // same three parent components.
        return new ViewWithFragmentComponentImpl(this.singletonImpl, this.activityRetainedImpl, this.activityImpl);
    }
}
