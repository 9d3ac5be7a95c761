/*
 * Auth result with a success flag, an optional token, user and error text, plus an account number
 * and recovery key that default to null.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    val success: Boolean,
    val token: String?,
    val user: User?,
    val error: String?,
    val message: String?,
    @SerializedName("account_number")
    val accountNumber: String? = null,
    @SerializedName("recovery_key")
    val recoveryKey: String? = null
)
