package c;

import app.login.PaywallViewModel;

import home.HomeViewModel;
import home.HomeViewModelActionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The app's bound references to no-argument methods, merged into one class: kind picks the method
 * that invoke calls on the receiver. Kinds 4 to 7 are the home screen's (HomeViewModel's
 * refreshStatus, logout, clearError and requestRewardedMinutes); kinds 11 and 12 are the
 * paywall's (PaywallViewModel's ensureAccount and restore).
 */
public final class i0_2 extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public i0_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4:
                ((HomeViewModel) this.receiver).refresh(true);
                return Unit.INSTANCE;
            case 5:
                HomeViewModelActionsKt.logout((HomeViewModel) this.receiver);
                return Unit.INSTANCE;
            case 6:
                ((HomeViewModel) this.receiver).resetState();
                return Unit.INSTANCE;
            case 7:
                HomeViewModelActionsKt.requestRewardedMinutes((HomeViewModel) this.receiver);
                return Unit.INSTANCE;
            case 11:
                ((PaywallViewModel) this.receiver).ensureAccount();
                return Unit.INSTANCE;
            case 12:
                ((PaywallViewModel) this.receiver).restore();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No method reference of kind " + this.kind);
        }
    }
}
