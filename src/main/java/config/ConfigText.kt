package config

/**
 * How the RPC session logs a config: its length only, so that no part of it reaches the log.
 */
object ConfigText {
    @JvmStatic
    fun describe(config: String): String = "[len=" + config.length + "]"
}
