/*
 * Deferred action that starts one tunnel attempt. invoke publishes a SingBoxStartRequest built
 * from the stored fields and moves the shared VpnController state to CONNECTING, with configPath
 * as the detail and the error cleared. It then sends a START_SING_BOX command carrying the attempt
 * id to SingBoxTunnelService.
 */
package com.alsazo.app.vpn;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alsazo.app.data.model.VpnProtocol;
import com.alsazo.app.data.model.VpnState;

import java.util.Set;

public final class StartTunnelAction implements kotlin.jvm.functions.Function0 {

    public final long attemptId;

    public final long generation;

    public final String profileName;

    public final String configPath;

    public final VpnProtocol protocol;

    public final Set<String> allowedApps;

    public final Set<String> excludedApps;

    public final PrivateTransportPreparation settings;

    public final Context context;

    /**
     * The config argument is stored as configPath and is later published as the connection detail.
     */
    public StartTunnelAction(long attemptId, long generation, String profileName, String config, VpnProtocol protocol, Set<String> allowedApps, Set<String> excludedApps, PrivateTransportPreparation settings, Context context) {
        this.attemptId = attemptId;
        this.generation = generation;
        this.profileName = profileName;
        this.configPath = config;
        this.protocol = protocol;
        this.allowedApps = allowedApps;
        this.excludedApps = excludedApps;
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The request is published before the intent is sent, so it is already set when the
        // command goes out. While it stays set and attemptId is current,
        // VpnController.hasLaterLaunch reports true.
        VpnController.activeAttempt.set(new SingBoxStartRequest(attemptId, generation, profileName, configPath, protocol, allowedApps, excludedApps, settings));
        VpnController.errorMessage.setValue(null);
        VpnController.detail.setValue(configPath);
        VpnController.state.setValue(VpnState.CONNECTING);
        // The attempt id travels as the attempt_id extra, the same key that VpnController's stop
        // commands use.
        Intent intent = new Intent(context, SingBoxTunnelService.class)
                .setAction("com.alsazo.app.vpn.START_SING_BOX").putExtra("attempt_id", attemptId);
        // From API 26 a plain startService is restricted for background callers, so that path uses
        // androidx.core.content.ContextCompat.startForegroundService.
        if (Build.VERSION.SDK_INT >= 26) {
            androidx.core.content.ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
