package app.dispatch;

import android.os.Looper;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class AndroidDispatcherFactory implements MainDispatcherFactory {
    @Override
    public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
        return HandlerDispatcherKt.from(HandlerDispatcherKt.asHandler(Looper.getMainLooper(), true), null);
    }

    @Override
    public int getLoadPriority() {
        return Integer.MAX_VALUE / 2;
    }

    @Override
    public String hintOnError() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }
}
