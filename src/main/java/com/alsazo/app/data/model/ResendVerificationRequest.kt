/*
 * Request body whose only field is the email address for resending verification.
 */
package com.alsazo.app.data.model

data class ResendVerificationRequest(
    val email: String
)
