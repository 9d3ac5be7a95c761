/*
 * Carries signup fields; Gson writes the optional fingerprint under the device_fingerprint key.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class SignupRequest(
    val username: String,
    val email: String,
    val password: String,
    @SerializedName("device_fingerprint") val deviceFingerprint: String? = null
)
