package starter

import app.alwayson.AlwaysOnStateStore
import app.observability.ConnectSource
import app.statesync.SyncAdapter
import logging.Logger
import vpn.VpnConfig

/**
 * Starts the VPN from a raw config: the service must be active, the protocol must read the config
 * (an unreadable one is an IllegalArgumentException), a start that the app asked for keeps the
 * config for always-on, and the controller connects under the given flow.
 */
class VpnStarter(
    private val logger: Logger,
    private val configStore: SyncAdapter,
    private val wrapConfig: (String) -> Any?,
    private val connect: Any?,
    private val ensureServiceActive: (String) -> Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun startFromRawConfig(rawConfig: String, userInitiated: Boolean, flow: ConnectSource) {
        ensureServiceActive("start VPN")
        val config = wrapConfig(rawConfig) as VpnConfig?
            ?: throw IllegalArgumentException("The protocol can't read the saved config")
        if (userInitiated) {
            (configStore.target as AlwaysOnStateStore).saveRawConfig(rawConfig, "app-start")
        }
        logger.info("VpnStarter: connect (${flow.flowId})")
        (connect as suspend (VpnConfig, ConnectSource) -> Unit)(config, flow)
    }
}
