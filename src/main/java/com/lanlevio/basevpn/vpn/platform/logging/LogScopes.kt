/*
 * Holds three shared LogStage constants, each pairing the AlwaysOn component with its own step
 * name.
 */
package com.lanlevio.basevpn.vpn.platform.logging

import app.vpn.log.LogComponent
import app.vpn.log.LogStage

/** Always-on's traced steps. */
object LogScopes {
    @JvmField
    val SYSTEM_START = LogStage(LogComponent.AlwaysOn, "system-start")

    @JvmField
    val RECLAIM = LogStage(LogComponent.AlwaysOn, "reclaim")

    @JvmField
    val SNAPSHOT = LogStage(LogComponent.AlwaysOn, "snapshot")
}
