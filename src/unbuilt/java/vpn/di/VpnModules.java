package vpn.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class VpnModules {
    public static final Object LOCK = new Object();

    /**
     * Runs VpnKoinSetup's module body against a new session constructed with false, then returns
     * that filled session.
     */
    public static final O4.a_2 createModule(NullProvider rootProvider, Function0 serviceProvider, Function0 vpnProvider, Function2 definitionFactory) {
        VpnKoinSetup vpnKoinSetup = new VpnKoinSetup(rootProvider, serviceProvider, vpnProvider, definitionFactory);
        O4.a_2 mappingSession = new O4.a_2(false);
        vpnKoinSetup.invoke(mappingSession);
        return mappingSession;
    }
}
