package app.vpn.source

/** Used when the host app gives no ConfigSource. */
class DefaultConfigSource : ConfigSource
