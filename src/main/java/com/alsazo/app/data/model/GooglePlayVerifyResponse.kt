/*
 * Holds the result of a Google Play purchase check, read from snake_case JSON keys through Gson's
 * SerializedName annotations.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only success is non-null; Gson leaves the other fields null when their keys are absent, and
 * error defaults to null only when built in Kotlin.
 */
data class GooglePlayVerifyResponse(
    val success: Boolean,
    @SerializedName("entitlement_active")
    val entitlementActive: Boolean?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("plan_type")
    val planType: String?,
    @SerializedName("subscription_state")
    val subscriptionState: String?,
    @SerializedName("expires_at")
    val expiresAt: String?,
    @SerializedName("acknowledgement_pending")
    val acknowledgementPending: Boolean?,
    @SerializedName("test_purchase")
    val testPurchase: Boolean?,
    val error: String? = null
)
