package com.alsazo.app.data.model

// Authentication
data class LoginRequest(
    val username: String,
    val password: String
)
