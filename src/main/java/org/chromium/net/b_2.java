package org.chromium.net;

import android.view.View;

import app.di2.ViewComponentImpl;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

/**
 * Builder of the view-with-fragment component, handed out by
 * ViewWithFragmentComponentImpl.viewWithFragmentComponentBuilder. No view of the app is injected,
 * so the component it builds holds nothing.
 */
public final class b_2 implements ViewWithFragmentComponentBuilder {
    public View view;

    @Override
    public final ViewWithFragmentComponentBuilder view(View view) {
        // rejects null
        view.getClass();
        this.view = view;
        return this;
    }

    @Override
    public final ViewWithFragmentComponent build() {
        o8.b_2.q(View.class, this.view);
        return new ViewComponentImpl();
    }
}
