/*
 * Builds the VPN's Koin module by applying a mode-1 VpnKoinSetup to a fresh Module.
 */
package vpn.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class VpnModules {
    public static final Object LOCK = new Object();

    public static final org.koin.core.module.Module createModule(NullProvider rootProvider, Function0 serviceProvider, Function0 vpnProvider, Function2 definitionFactory) {
        VpnKoinSetup vpnKoinSetup = new VpnKoinSetup(rootProvider, serviceProvider, vpnProvider, definitionFactory);
        // Built with createdAtStart false, so none of the module's singles are queued for eager
        // creation.
        org.koin.core.module.Module mappingSession = new org.koin.core.module.Module(false);
        vpnKoinSetup.invoke(mappingSession);
        return mappingSession;
    }
}
