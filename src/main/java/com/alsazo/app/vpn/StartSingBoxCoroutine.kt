/*
 * Prepares and starts a sing-box connection to one server for one session attempt. run first
 * resets the manager's observable connection state. It then finds the server in a fresh or cached
 * list, checks plan and FORSURE eligibility, and loads or creates a device identity kept in
 * encrypted preferences. It enrolls that identity, fetches a credential for FORSURE, then builds
 * and checks the sing-box config and saves the selection. Only if this session is still the
 * current attempt does it hand a StartTunnelAction to the attempt gate and, when a credential is
 * used, replace any pending refresh job.
 */
package com.alsazo.app.vpn

import diagnostics.DiagnosticsLog

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.data.model.VpnState
import io.nekohasekai.libbox.Libbox
import java.io.File
import java.net.URI
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.vpn.ui.toCustomVpnConfig

class StartSingBoxCoroutine(
    private val manager: VpnManager,
    private val serverId: String,
    private val protocol: VpnProtocol,
    private val sessionId: Long,
    private val tunnelId: Long
) {
    suspend fun run() {
        // Clear state and counters before any network work, so observers never pair the new
        // attempt with figures from the previous session.
        manager.stateFlow.value = VpnState.CONNECTING
        manager.connectedState.value = false
        manager.pauseMessageState.value = null
        manager.activeServerState.value = serverId
        manager.txTotalState.value = 0L
        manager.rxTotalState.value = 0L
        manager.sessionState.value = 0L
        DiagnosticsLog.log("VpnManager", "Starting sing-box protocol=$protocol server=$serverId")
        // True only for FORSURE; ENHANCED proceeds without fetching a credential.
        val requestedForsure = when (protocol) {
            VpnProtocol.ENHANCED, VpnProtocol.FORSURE -> protocol == VpnProtocol.FORSURE
            else -> throw NoWhenBranchMatchedException()
        }
        // Fall back to the cached server list when the fetch fails; rethrow if nothing is cached.
        val servers = manager.serverRepository.fetchServers().getOrElse { e ->
            manager.serverRepository.loadServers().takeIf { it.isNotEmpty() } ?: throw e
        }
        val selected = servers.firstOrNull { it.id == serverId }
            ?: throw IllegalStateException("Enhanced server is unavailable")
        // Both flags are compared with true, so a null requiresUpgrade lets the start continue,
        // while a null forsureEnhanced rejects FORSURE.
        if (selected.requiresUpgrade == true)
            throw IllegalArgumentException("This server requires an active Premium plan")
        if (requestedForsure && selected.forsureEnhanced != true)
            throw IllegalArgumentException("FORSURE isn't available on this server. Choose another server.")
        selected.toCustomVpnConfig()

        val context = manager.context
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // This encrypted preference file keeps the device identity across launches, so later
        // starts enroll the same key.
        val identityPrefs = EncryptedSharedPreferences.create(
            context,
            "ump_private_identity_v1",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        val storedSeed = identityPrefs.getString("seed", null)
        val storedPublicKey = identityPrefs.getString("public", null)
        val storedDevice = identityPrefs.getString("device", null)
        val storedGeneration = identityPrefs.getLong("generation", 0L)
        // The cache is used only when all three strings exist and generation is positive;
        // getLong's default of 0 therefore also forces regeneration, which overwrites all four
        // values.
        val identity = if (storedSeed != null && storedPublicKey != null && storedDevice != null && storedGeneration > 0L) {
            PrivateIdentity(storedSeed, storedPublicKey, storedDevice, storedGeneration)
        } else {
            // No cached identity: generate one with the bundled native helper and store it.
            val helperPath = File(context.applicationInfo.nativeLibraryDir, "libump-private.so").absolutePath
            val process = ProcessBuilder(helperPath, "keygen").start()
            // Stdout is read to the end before waitFor. A non-zero exit throws, and a missing JSON
            // key makes getString or getLong throw.
            val output = process.inputStream.bufferedReader(Charsets.UTF_8).readText()
            if (process.waitFor() != 0)
                throw IllegalStateException("Custom VPN identity generation failed")
            val json = JSONObject(output)
            val seed = json.getString("device_seed")
            val publicKey = json.getString("public_key")
            val device = json.getString("device")
            val generation = json.getLong("generation")
            val created = PrivateIdentity(seed, publicKey, device, generation)
            identityPrefs.edit()
                .putString("seed", seed)
                .putString("public", publicKey)
                .putString("device", device)
                .putLong("generation", generation)
                .apply()
            created
        }

        // The generation returned by enrollment, not the stored one, goes into the transport
        // identity below; any failure leaves run through getOrThrow.
        val registeredGeneration = manager.serverRepository.enrollPrivateDevice(
            selected.id,
            identity.device,
            identity.publicKey,
            identity.generation,
            IdentitySigner(0, identity)
        ).getOrThrow()
        val credential = if (requestedForsure) {
            manager.serverRepository.fetchForSureCredential(selected.id).getOrThrow()
        } else null
        // For example, ENHANCED gives 0, so no refresh is scheduled; FORSURE with a null
        // refreshAfterSec gives 120.
        val refreshInterval = if (credential != null) credential.refreshAfterSec ?: 120 else 0
        val transportResult = PrivateTransportPreparation(
            selected,
            PrivateIdentity(
                identity.seed,
                identity.publicKey,
                identity.device,
                registeredGeneration
            ),
            credential
        )
        val singBoxPayload = SingBoxConfig.buildServerConfig(
            selected,
            CustomVpnEndpoint(9, "validation", "validation")
        )
        currentCoroutineContext().ensureActive()
        // The label has the form "name · host:port · TLS". If the origin has no explicit port, URI
        // gives -1, which is shown as 443; a parse failure yields a null label instead of stopping
        // the start.
        manager.serverIdState.value = runCatching {
            val origin = selected.toCustomVpnConfig().origin
            val uri = URI(origin)
            "${protocol.displayName} · ${uri.host}:${uri.port.takeIf { it != -1 } ?: 443} · TLS"
        }.getOrNull()
        val applicationAllowlist = manager.resolveAllowedApps()
        // The check runs before the protocol and last server are saved, so a config that throws
        // here leaves the saved choice untouched.
        Libbox.checkConfig(singBoxPayload)
        manager.protocol = protocol
        manager.prefs.saveProtocol(protocol)
        manager.prefs.dataStore.edit { it[stringPreferencesKey("last_server_id")] = serverId }
        currentCoroutineContext().ensureActive()
        // Checked again after the suspending DataStore edit: if a newer attempt has taken over,
        // return quietly with neither the tunnel nor the refresh job started.
        if (!VpnController.isCurrentAttempt(sessionId)) return
        VpnController.attemptGate.launch(
            sessionId,
            StartTunnelAction(
                sessionId,
                tunnelId,
                singBoxPayload,
                serverId,
                protocol,
                applicationAllowlist.first,
                applicationAllowlist.second,
                transportResult,
                manager.context
            )
        )
        // Under manager.lock, any earlier job is cancelled before the new one is stored, so the
        // manager tracks only one refresh loop.
        if (refreshInterval > 0) synchronized(manager.lock) {
            manager.pendingJob?.cancel()
            manager.pendingJob = manager.scope.launch {
                manager.refreshCredentials(refreshInterval, sessionId, serverId)
            }
        }
    }
}
