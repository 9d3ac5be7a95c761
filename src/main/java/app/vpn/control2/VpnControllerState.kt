package app.vpn.control2

import com.alsazo.app.data.model.VpnState

/** The controller's published state: its phase, since when, and an optional detail. */
data class VpnControllerState(
    val stateValue: VpnState,
    val updatedAtMs: Long,
    val detailKey: String? = null,
)
