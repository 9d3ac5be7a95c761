package vpn.state;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.DisposableEffectScope;
import I.SelectedStateHolder;
import Z0.StateObserver;
import kotlin.Unit;
import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import app.account.ui.HomeViewModel;
import app.account.ui.ServerListItemContent;
import app.alwayson.MappingFunction;
import app.statesync.ItemProvider;
import app.vpn.control.VpnSessionManager;
import app.vpn.protocol.LogLevel;
import app.vpn.protocol.VpnLogger;
import app.vpn.protocol.VpnServiceState;
import functions.NullaryFunction;
import functions.UnaryFunction;
import l.DisposeHandle;
import r.ItemIndexer;
import s.IntervalContent;
import s.LazyListScope;

import java.util.List;

/**
 * Behaviour is chosen by kind, and the types of first to fourth depend on it. A mismatch fails
 * with ClassCastException. Every kind other than 0 and 1 takes the last branch.
 */
public final class DeferredAction implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public DeferredAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                String reason = (String) argument;
                Intrinsics.checkNotNullParameter(reason, "reason");
                // Kind 0 expects the manager, the update source tag, the candidate state and the
                // current state. It logs at DEBUG using only the states' simple class names.
                VpnSessionManager manager = (VpnSessionManager) this.first;
                ((VpnLogger) manager.logger).log(LogLevel.DEBUG, ((ProfileConfig) manager.scope).tag, "Rejected update from " + ((String) this.second) + ": " + ((VpnServiceState) this.third).getClass().getSimpleName() + " (" + reason + ") over " + ((VpnServiceState) this.fourth).getClass().getSimpleName(), null);
                return Unit.INSTANCE;
            case 1:
                LazyListScope lazyListScope = (LazyListScope) argument;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                MappingFunction mappingFunction = new MappingFunction(28);
                List list = (List) this.first;
                // Kind 1 adds a single interval whose item count is the list size taken at this
                // moment.
                int size = list.size();
                ItemIndexer itemIndexer = new ItemIndexer(mappingFunction, 1, list);
                ItemProvider itemProvider = new ItemProvider(28, list);
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                NullaryFunction nullaryFunction = (NullaryFunction) this.third;
                SelectedStateHolder selectedStateHolder = (SelectedStateHolder) this.fourth;
                ServerListItemContent servicelistitemcontent = new ServerListItemContent(list, homeViewModel, nullaryFunction, selectedStateHolder);
                lazyListScope.intervals.addInterval(size, new IntervalContent(itemIndexer, itemProvider, new ComposableLambdaImpl(-632812321, true, servicelistitemcontent)));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) argument, "$this$DisposableEffect");
                // The default kind registers an observer on the owner's lifecycle. It returns a
                // handle holding that owner and observer.
                StateObserver stateObserver = new StateObserver((Context) this.second, (SelectedStateHolder) this.third, (SelectedStateHolder) this.fourth, 1);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                lifecycleOwner.getLifecycle().addObserver(stateObserver);
                return new DisposeHandle(lifecycleOwner, 10, stateObserver);
        }
    }
}
