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
 * Kinds 1 and the default of DeferredAction, Compose code of the older app's server list and a
 * lifecycle observer, moved here unchanged so that the state holder's kind 0 compiles on its
 * own. Not built.
 */
final class DeferredActionOtherKinds {
    public int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    final Object invoke(Object argument) {
        switch (this.kind) {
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
