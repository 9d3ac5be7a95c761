package com.alsazo.app.data.model

/**
 * Contains relay address, token, key, and refresh information.
 */
data class ForSureEnhancedCredential(
    val relay: String,
    val token: String,
    val key: String,
    val refreshAfterSec: Int? = null,
    val serverTime: Long? = null
)
