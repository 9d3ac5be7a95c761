package app.rpc.unixserver

import app.statesync.ServiceHelper
import app.vpn.protocol.LogLevel
import app.vpn.protocol.VpnLogger

/** A VpnLogger that writes each entry to Android's log under one tag: ServiceHelper's logger kind, every level. */
class TaggedVpnLogger(tag: String) : VpnLogger by ServiceHelper(tag, 1, LogLevel.VERBOSE)
