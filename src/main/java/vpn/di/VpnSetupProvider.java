package vpn.di;

import com.lanlevio.basevpn.vpn.internal.utils.StopVpnCommand;

import android.app.Service;

import app.vpn.protocol.VpnLogger;
import app.command.CommandExecutor;
import app.command.VpnCommandExecutorConfig;
import app.vpn.protocol.LogLevel;
import app.vpn.control2.ConnectionController;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import vpn.state.VpnStateHolderInfrastructure;

/**
 * Function0 with seven bodies chosen by mode. The types of input and extra change with the mode.
 * Mode 0 is the VPN process's notification lookup and mode 1 starts the state holder's command
 * executor; the others wait in VpnSetupProviderOtherKinds.
 */
public final class VpnSetupProvider implements Function0 {
    public final int mode;
    public final Object input;
    public final Object extra;

    public VpnSetupProvider(Object input, int mode, Object extra) {
        this.mode = mode;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object input = this.input;
        Object extra = this.extra;
        switch (this.mode) {
            case 0:
                // Builds the parameters used for the NotificationManager lookup in
                // ServiceDefinitions.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(((Service) input).getApplicationContext(), (StopVpnCommand) extra);
            case 1:
                VpnStateHolderInfrastructure connectionStateHolder = (VpnStateHolderInfrastructure) extra;
                CoroutineScope scope = connectionStateHolder.managedScope.getScope();
                ConnectionController launcher = (ConnectionController) input;
                AtomicBoolean running = connectionStateHolder.isShutdown;
                // compareAndSet makes starting one-shot. A second call only logs a warning and
                // never launches another CommandExecutor.
                if (!((AtomicBoolean) launcher.disconnecting).compareAndSet(false, true)) {
                    LogLevel logLevel = LogLevel.WARNING;
                    ((VpnLogger) launcher.logger).log(logLevel, ((VpnCommandExecutorConfig) launcher.config).tag, "Command executor already started", null);
                    return unit;
                }
                // The executor runs on the holder's scope and shares its running flag.
                a4.w_2.u(scope, null, null, new CommandExecutor(launcher, running, null), 3);
                return unit;
            default:
                // Modes 2 to 6 stand in VpnSetupProviderOtherKinds, which is not built.
                throw new IllegalStateException("setup mode " + this.mode + " is not built");
        }
    }
}
