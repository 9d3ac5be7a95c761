/*
 * Sends server id, device, public key, generation, challenge and signature, all required fields.
 */
package com.alsazo.app.data.model

data class PrivateDeviceEnrollmentRequest(
    val server_id: String,
    val device: String,
    val public_key: String,
    val generation: Long,
    val challenge: String,
    val signature: String
)
