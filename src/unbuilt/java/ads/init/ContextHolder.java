/*
 * Holds an application context provider and a lazily computed value, whose producer is a tagged
 * function built with tag 5 and this holder. The value is computed on first access.
 */
package ads.init;

import ads.support.ApplicationContextProvider;

import app.flow.TaggedFunction0;

import helpers.LazyUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class ContextHolder {
    public final ApplicationContextProvider contextProvider;
    public final Lazy lazyValue;

    public ContextHolder(ApplicationContextProvider contextProvider) {
        // A null provider throws before any field is assigned.
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        this.contextProvider = contextProvider;
        this.lazyValue = LazyUtils.lazy(new TaggedFunction0(5, this));
    }
}
