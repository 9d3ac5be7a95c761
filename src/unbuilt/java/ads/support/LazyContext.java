/*
 * Supplies a value from a factory but caches it only once the global application context is
 * available. Before that, each getValue call builds a new value and leaves the holder, made from
 * the same factory, untouched. After the first cached computation the holder's value is returned
 * even if the context is later cleared.
 */
package ads.support;

import android.content.Context;

import runtime.Checks;

import lazyinit.LazyUtils;

import core.LazyHolder;
import core.Uninitialized;
import core.LazyValue;

import func.Factory;

public final class LazyContext implements LazyValue {
    public final LazyHolder lazy;
    public final Factory factory;
    public final ApplicationContextProvider contextProvider;

    public LazyContext(ApplicationContextProvider contextProvider, Factory factory) {
        Checks.requireNonNullParam(contextProvider, "contextProvider");
        this.contextProvider = contextProvider;
        this.factory = factory;
        this.lazy = LazyUtils.create(factory);
    }

    // Until an application context exists, values are produced fresh instead of being cached.
    @Override
    public final Object getValue() {
        Context context;
        // Tested first, so an already cached value skips the context lookup entirely.
        if (this.lazy.value == Uninitialized.INSTANCE) {
            ApplicationContextProvider contextProvider = this.contextProvider;
            contextProvider.getClass();
            context = Globals.appContext;
            if (context == null) {
                return this.factory.invoke();
            }
        }
        return this.lazy.getValue();
    }
}
