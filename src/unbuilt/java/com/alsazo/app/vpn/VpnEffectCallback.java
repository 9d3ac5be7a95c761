/*
 * Dispatches on id to one of four actions, casting receiver and argument to the types each branch
 * expects. Cases 0 and 1 store a computed value into a shared ObjectRef, case 2 registers a
 * lifecycle observer, and every other id removes a posted callback.
 */
package com.alsazo.app.vpn;

import home.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VpnEffectCallback implements Function1 {
    public final Object receiver;
    public final Object argument;
    /**
     * Selects the branch in invoke; receiver and argument must match that branch's types, or the
     * casts throw ClassCastException.
     */
    public final int id;

    public VpnEffectCallback(Object obj, int i2, Object obj2) {
        this.id = i2;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object p0) {
        // The parameter p0 is ignored by every branch.
        switch (this.id) {
            // The factory's result lands in the shared ref, visible to the holder once invoke
            // returns.
            case 0:
                ((kotlin.jvm.internal.Ref.ObjectRef) this.receiver).element = ((SessionBundle) this.argument).factory.invoke();
                return Unit.INSTANCE;
            case 1:
                ((kotlin.jvm.internal.Ref.ObjectRef) this.receiver).element = SingBoxTunnelService.nextEffectId((SingBoxTunnelService) this.argument);
                return Unit.INSTANCE;
            case 2:
                {
                    androidx.lifecycle.LifecycleOwner owner = (androidx.lifecycle.LifecycleOwner) this.receiver;
                    HomeViewModel viewModel = (HomeViewModel) this.argument;
                    a4.k_2 observer = new a4.k_2(1, viewModel);
                    // The observer is added to the owner's lifecycle, and the value returned is
                    // built from the same owner and observer.
                    owner.getLifecycle().a(observer);
                    return new a0.a2_2(owner, 3, observer);
                }
            // Any id besides 0, 1 and 2 lands here rather than failing.
            default:
                ((rd.d_2) this.receiver).v.removeCallbacks((c.p_2) this.argument);
                return Unit.INSTANCE;
        }
    }
}
