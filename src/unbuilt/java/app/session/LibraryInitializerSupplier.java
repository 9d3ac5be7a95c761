/*
 * Supplies a VpnLibraryInitializer value for the stored context, with kind choosing between the
 * primary and secondary factory on each invoke.
 */
package app.session;

import app.vpn.protocol.InitializerContext;
import com.lanlevio.basevpn.vpn.internal.facade.VpnLibraryInitializer;
import functions.NullaryFunction;

public final class LibraryInitializerSupplier implements NullaryFunction {
    public final int kind;
    public final InitializerContext context;

    public LibraryInitializerSupplier(InitializerContext initializerContext, int kind) {
        this.kind = kind;
        this.context = initializerContext;
    }

    @Override
    public final Object invoke() {
        // kind 0 falls through its empty case to providePrimary below; every other value, for
        // example 1 or -1, takes default and calls provideSecondary.
        switch (this.kind) {
            default: {
                return VpnLibraryInitializer.provideSecondary(this.context);
            }
            case 0: 
        }
        return VpnLibraryInitializer.providePrimary(this.context);
    }
}
