/*
 * Models one product entry, mapping the snake_case JSON keys for product, base plan and plan type.
 */
package com.alsazo.app.data.model

import com.google.gson.annotations.SerializedName

data class GooglePlayProductConfig(
    @SerializedName("product_id") val productId: String,
    @SerializedName("base_plan_id") val basePlanId: String,
    @SerializedName("plan_type") val planType: String
)
