package vpn.di;

import com.lanlevio.basevpn.vpn.internal.utils.StopVpnCommand;

import android.app.Service;

import kotlin.jvm.functions.Function0;

/**
 * Function0 with seven bodies chosen by mode. The types of input and extra change with the mode.
 * Mode 0 is the VPN process's notification lookup; the others wait in VpnSetupProviderOtherKinds.
 */
public final class VpnSetupProvider implements Function0 {
    public final int mode;
    public final Object input;
    public final Object extra;

    public VpnSetupProvider(Object obj, int mode, Object obj2) {
        this.mode = mode;
        this.input = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object obj = this.input;
        Object obj2 = this.extra;
        switch (this.mode) {
            case 0:
                // Builds the parameters used for the NotificationManager lookup in
                // ServiceDefinitions.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(((Service) obj).getApplicationContext(), (StopVpnCommand) obj2);
            default:
                // Modes 1 to 6 stand in VpnSetupProviderOtherKinds, which is not built.
                throw new IllegalStateException("setup mode " + this.mode + " is not built");
        }
    }
}
