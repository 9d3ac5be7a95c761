/*
 * Reply to a verification resend, in which message and error may be null.
 */
package com.alsazo.app.data.model

data class ResendVerificationResponse(
    val success: Boolean,
    val message: String?,
    val error: String?
)
