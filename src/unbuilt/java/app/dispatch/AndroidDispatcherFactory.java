package app.dispatch;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * kotlinx-coroutines-android's main dispatcher factory under this package's name; each member hands
 * on to the library's own factory.
 */
public final class AndroidDispatcherFactory implements MainDispatcherFactory {
    private final MainDispatcherFactory library = new kotlinx.coroutines.android.AndroidDispatcherFactory();

    @Override
    public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
        return library.createDispatcher(allFactories);
    }

    @Override
    public int getLoadPriority() {
        return library.getLoadPriority();
    }

    @Override
    public String hintOnError() {
        return library.hintOnError();
    }
}
