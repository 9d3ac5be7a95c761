/*
 * invoke unpacks its four untyped arguments by cast and returns whatever startVpnFromRawConfig
 * returns when called on the inherited field e, read as an AlwaysOnController. That result may be
 * a suspension marker, which the caller must pass on.
 */
package app.vpn.alwayson;

import kotlin.coroutines.Continuation;

/**
 * Adapts AlwaysOnController.startVpnFromRawConfig to a four-argument call taking String, Boolean, ConnectSource and
 * Continuation.
 */
public final class StartVpnReference extends P3.i_2 implements kotlin.jvm.functions.Function4 {
    public final int caseIndex;

    public StartVpnReference(
            final int arity,
            final Object receiver,
            final Class jClass,
            final String name,
            final String signature,
            final int flags,
            final int caseIndex) {
        // The superclass takes these values in a different order from this constructor: arity,
        // flags, class, receiver, name, signature.
        super(arity, flags, jClass, receiver, name, signature);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        final String rawConfig = (String) o;
        // Unboxing means a null second argument throws NullPointerException, and an argument of
        // the wrong type throws ClassCastException.
        final boolean booleanValue = (Boolean) o2;
        final app.observability.ConnectSource options = (app.observability.ConnectSource) o3;
        final Continuation continuation = (Continuation) o4;
        switch (this.caseIndex) {
            case 0:
                final AlwaysOnController alwaysOnController = (AlwaysOnController) e;
                return alwaysOnController.startVpnFromRawConfig(rawConfig, booleanValue, options, continuation);
            default:
                final AlwaysOnController alwaysOnController2 = (AlwaysOnController) e;
                return alwaysOnController2.startVpnFromRawConfig(rawConfig, booleanValue, options, continuation);
        }
    }
}
