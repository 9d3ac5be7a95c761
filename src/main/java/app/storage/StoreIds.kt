package app.storage

/** The id of the state cache's store: one store per protocol namespace, and one without. */
object StoreIds {
    @JvmStatic
    fun fromName(namespace: String?): String =
        if (namespace.isNullOrBlank()) "vpn_state_cache" else "vpn_state_cache_$namespace"
}
