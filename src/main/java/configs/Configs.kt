package configs

import app.tunnel.util.NetworkUtils

/** What the log shows of a raw config instead of its text, which holds keys: its length and a short hash. */
fun configFingerprint(rawConfig: String): String = NetworkUtils.configFingerprint(rawConfig)
