package com.lanlevio.basevpn.vpn.internal.service

/**
 * Why the service stops the VPN. [alwaysOn] marks the stops that always-on may refuse (the app's
 * own stop command and an RPC STOP); a revoke by the platform and an internal restart always go on.
 */
enum class StopReason(val alwaysOn: Boolean) {
    COMMAND(true),
    RPC(true),
    REVOKE(false),
    RESTART(false),
    ;

    /** How a stop shows in the log, e.g. "reason=REVOKE". */
    fun toFacts(): String = "reason=$name"
}
