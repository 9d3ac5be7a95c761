package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Carries the purchase token and product ID under snake_case JSON keys.
 */
data class GooglePlayVerifyRequest(
    @SerializedName("purchase_token") val purchaseToken: String,
    @SerializedName("product_id") val productId: String
)
