/*
 * Joins the outputs of the smaller combiners into one SettingsUiState, as a five-argument suspend
 * function whose last argument is the continuation. It takes the protocol Triple, a Boolean Pair,
 * a String Pair and the VpnState, copies them onto a new instance and runs invokeSuspend at once,
 * which unpacks them without suspending.
 */
package app.settings;

import com.alsazo.app.data.model.VpnProtocol;
import com.alsazo.app.data.model.VpnState;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SettingsStateCombiner extends SuspendLambda implements kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    public Triple protocolPair;
    public Pair flagPair;
    public Pair subscriptionPair;
    public VpnState vpnState;

    public SettingsStateCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Triple triple = (Triple) obj;
        Pair pair = (Pair) obj2;
        Pair pair2 = (Pair) obj3;
        VpnState state = (VpnState) obj4;
        // The inputs are kept on a new instance, so each call owns its own four values.
        SettingsStateCombiner settingsStateCombiner = new SettingsStateCombiner(5, (Continuation) obj5);
        settingsStateCombiner.protocolPair = triple;
        settingsStateCombiner.flagPair = pair;
        settingsStateCombiner.subscriptionPair = pair2;
        settingsStateCombiner.vpnState = state;
        return settingsStateCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        id.a_2.I(obj);
        Triple triple = this.protocolPair;
        Pair pair = this.flagPair;
        Pair pair2 = this.subscriptionPair;
        VpnState vpnState = this.vpnState;
        // Trace of the mapping: Triple(protocol, autoReconnect, killSwitch) fills the first three
        // arguments, the Boolean Pair gives adBlockEnabled then reliabilityMonitorEnabled, and the
        // String Pair gives subscriptionType then subscriptionExpires; a null Boolean fails on
        // unboxing and a null VpnState fails the check in SettingsUiState.
        return new SettingsUiState((VpnProtocol) triple.getFirst(), ((Boolean) triple.getSecond()).booleanValue(), ((Boolean) triple.getThird()).booleanValue(), ((Boolean) pair.getFirst()).booleanValue(), ((Boolean) pair.getSecond()).booleanValue(), (String) pair2.getFirst(), (String) pair2.getSecond(), vpnState);
    }
}
