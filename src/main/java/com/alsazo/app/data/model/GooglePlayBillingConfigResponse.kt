package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class GooglePlayBillingConfigResponse(
    val success: Boolean,
    @SerializedName("obfuscated_account_id") val obfuscatedAccountId: String?,
    val products: List<GooglePlayProductConfig>?,
    val error: String? = null
)
