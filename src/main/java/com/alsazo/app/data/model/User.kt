package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * When both expiry dates are set, subscriptionExpires and subscriptionType both use the
 * subscription one.
 */
data class User(
    val id: Int?,
    val username: String,
    val email: String?,
    @SerializedName("is_active")
    val isActive: Boolean?,
    @SerializedName("trial_expires_at")
    val trialExpiresAt: String?,
    @SerializedName("subscription_expires_at")
    val subscriptionExpiresAt: String?
) {
    // Falls back to the trial expiry when there is no subscription expiry
    val subscriptionExpires: String?
        get() = subscriptionExpiresAt ?: trialExpiresAt

    // Determine state based on available fields
    val subscriptionType: String?
        get() = when {
            // Checked before the trial, so a subscription expiry decides the label.
            subscriptionExpiresAt != null -> "Subscribed"
            trialExpiresAt != null -> "Active"
            else -> null
        }
}
