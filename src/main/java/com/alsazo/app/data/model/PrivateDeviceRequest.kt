package com.alsazo.app.data.model

// Device registration for a server
data class PrivateDeviceRequest(
    val server_id: String,
    val device: String,
    val public_key: String,
    val generation: Long
)
