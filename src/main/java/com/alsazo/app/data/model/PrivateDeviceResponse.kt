/*
 * Reply data for a private device, in which every field may be null.
 */
package com.alsazo.app.data.model

data class PrivateDeviceResponse(
    val success: Boolean?,
    val device: String?,
    val generation: Long?,
    val error: String? = null
)
