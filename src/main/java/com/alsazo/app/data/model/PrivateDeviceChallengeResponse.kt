/*
 * Holds a challenge, account id and expiry, all nullable, or an error.
 */
package com.alsazo.app.data.model

data class PrivateDeviceChallengeResponse(
    val challenge: String?,
    val account_id: String?,
    val expires_ms: Long?,
    val error: String? = null
)
