package app.coroutine;

import com.alsazo.app.data.model.VpnProtocol;

import home.HomeViewModel;
import home.HomeViewModelActionsKt;
import app.settings.VpnViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The app's bound references to one-argument methods, merged into one class: kind picks the method
 * that invoke calls on the receiver with the argument. Kinds 1 to 4 are the home screen's
 * (HomeViewModel's selectProtocol, formatDuration, formatBytes and dismissRatingCard); kinds 9
 * and 10 the settings screen's (VpnViewModel's setAutoReconnect and setAdBlockEnabled).
 */
public final class y1 extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public y1(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 1:
                HomeViewModelActionsKt.selectProtocol((HomeViewModel) this.receiver, (VpnProtocol) argument);
                return Unit.INSTANCE;
            case 2:
                return HomeViewModelActionsKt.formatDuration(((Number) argument).longValue());
            case 3:
                return HomeViewModelActionsKt.formatBytes(((Number) argument).longValue());
            case 4:
                ((HomeViewModel) this.receiver).dismissRatingCard((Boolean) argument);
                return Unit.INSTANCE;
            case 9:
                ((VpnViewModel) this.receiver).setAutoReconnect((Boolean) argument);
                return Unit.INSTANCE;
            case 10:
                ((VpnViewModel) this.receiver).setAdBlockEnabled((Boolean) argument);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No method reference of kind " + this.kind);
        }
    }
}
