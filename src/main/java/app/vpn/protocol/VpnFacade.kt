package app.vpn.protocol

import kotlinx.coroutines.flow.Flow

/**
 * The VPN client API that VpnClientApiProvider makes: start and stop the VPN process's tunnel,
 * and follow its state.
 */
interface VpnFacade {
    /** Starts the tunnel with this config for this user, once the VPN process answers. */
    suspend fun connect(config: VpnConfig, username: String)

    /** Stops the tunnel, giving the reason. */
    suspend fun disconnect(reason: String)

    /** The VPN process's state, CONNECTING_IPC until it answers. */
    fun observeState(): Flow<VpnState2>
}
