package app.vpn.channel

import app.logging.TaggedLogger
import logging.Logger

/** The VPN process's logger when the host app gives none: logcat under [tag]. */
class DefaultVpnServiceName(tag: String) : Logger by TaggedLogger(tag)
