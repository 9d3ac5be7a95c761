/*
 * Maps an account JSON object to a model and derives a display expiry and a status label from its
 * expiry fields.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class AccountResponse(
    val id: Int?,
    val username: String,
    val email: String?,
    @SerializedName("is_active")
    val isActive: Boolean?,
    @SerializedName("trial_expires_at")
    val trialExpiresAt: String?,
    @SerializedName("subscription_expires_at")
    val subscriptionExpiresAt: String?,
    @SerializedName("free_until")
    val freeUntil: String? = null
) {
    /**
     * Falls back to the trial expiry when no subscription expiry is set.
     */
    val subscriptionExpires: String?
        get() = subscriptionExpiresAt ?: trialExpiresAt

    /**
     * The subscription expiry is checked first, so both set yields Subscribed and neither set
     * yields null.
     */
    val subscriptionType: String?
        get() = when {
            subscriptionExpiresAt != null -> "Subscribed"
            trialExpiresAt != null -> "Active"
            else -> null
        }
}
