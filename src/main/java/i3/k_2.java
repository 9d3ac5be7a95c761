package i3;

import android.view.View;

import app.di2.ViewComponentImpl;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Builder of the view component, handed out by ActivityComponentImpl.viewComponentBuilder. No view
 * of the app is injected, so the component it builds holds nothing.
 */
public final class k_2 implements ViewComponentBuilder {
    public View view;

    @Override
    public final ViewComponentBuilder view(View view) {
        // rejects null
        view.getClass();
        this.view = view;
        return this;
    }

    @Override
    public final ViewComponent build() {
        o8.b_2.q(View.class, this.view);
        return new ViewComponentImpl();
    }
}
