/*
 * Carries a chosen protocol and server as two required strings.
 */
package com.alsazo.app.data.model

data class PreferencesRequest(
    val protocol: String,
    val server: String
)
