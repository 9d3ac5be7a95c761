/*
 * Gathers a VpnProtocol and two Boolean flags into a kotlin Triple, as a four-argument suspend
 * function whose last argument is the continuation. invoke casts the inputs, copies them onto a
 * new instance and runs invokeSuspend directly, which returns the Triple with no suspension point.
 */
package app.settings;

import com.alsazo.app.data.model.VpnProtocol;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class ProtocolStateCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public VpnProtocol protocol;
    public boolean autoReconnect;
    public boolean killSwitch;

    public ProtocolStateCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        VpnProtocol vpnProtocol = (VpnProtocol) obj;
        boolean autoReconnect = ((Boolean) obj2).booleanValue();
        boolean killSwitch = ((Boolean) obj3).booleanValue();
        // A fresh instance per call keeps each invocation's values apart, so one lambda object can
        // be invoked again and again without sharing state.
        ProtocolStateCombiner protocolStateCombiner = new ProtocolStateCombiner(4, (Continuation) obj4);
        protocolStateCombiner.protocol = vpnProtocol;
        protocolStateCombiner.autoReconnect = autoReconnect;
        protocolStateCombiner.killSwitch = killSwitch;
        return protocolStateCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        id.a_2.I(obj);
        // This order is the one SettingsStateCombiner reads back: protocol first, then
        // autoReconnect, then killSwitch.
        return new Triple(this.protocol, Boolean.valueOf(this.autoReconnect), Boolean.valueOf(this.killSwitch));
    }
}
