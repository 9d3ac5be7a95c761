/*
 * Models a free-session response read through Gson; every field is nullable and defaults to null,
 * so keys absent from the JSON stay null.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class FreeSessionResponse(
    val success: Boolean? = null,
    @SerializedName("free_until") val freeUntil: String? = null,
    @SerializedName("seconds_left") val secondsLeft: Long? = null,
    @SerializedName("reward_minutes_left_today") val rewardMinutesLeftToday: Int? = null,
    @SerializedName("reward_nonce") val rewardNonce: String? = null,
    val error: String? = null
)
