/*
 * Koin single body that calls its provider on every invoke and replaces a null result with a
 * built-in default, so the registered Logger or ConfigSource is never null.
 */
package vpn.di;

import app.vpn.channel.DefaultVpnServiceName;
import logging.Logger;
import app.vpn.source.ConfigSource;
import app.vpn.source.DefaultConfigSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Body of a Koin single. Mode 0 yields the Logger and any other mode yields ConfigSource. Both
 * use the provider's value and fall back to a default only when it returns null.
 */
public final class ServiceProviderFactory implements Function2 {
    public final int mode;
    public final Function0 provider;

    /**
     * Arguments come provider first, then mode, which is the reverse of the field order.
     * VpnKoinSetup passes 0 for the service-name Logger and 1 for ConfigSource.
     */
    public ServiceProviderFactory(Function0 provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        org.koin.core.scope.Scope scopeDefinition = (org.koin.core.scope.Scope) obj;
        org.koin.core.parameter.ParametersHolder parameterHolder = (org.koin.core.parameter.ParametersHolder) obj2;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(scopeDefinition, "$this$single");
                Intrinsics.checkNotNullParameter(parameterHolder, "it");
                // The provider result is cast without a check, so a provider returning some other
                // non-null type fails here with ClassCastException.
                Logger vpnServiceName = (Logger) provider.invoke();
                return vpnServiceName == null ? new DefaultVpnServiceName("VPNService") : vpnServiceName;
            // Every mode other than 0 lands here, so mode 1 and any unexpected value both produce
            // a ConfigSource.
            default:
                Intrinsics.checkNotNullParameter(scopeDefinition, "$this$single");
                Intrinsics.checkNotNullParameter(parameterHolder, "it");
                ConfigSource configSource = (ConfigSource) provider.invoke();
                return configSource == null ? new DefaultConfigSource() : configSource;
        }
    }
}
