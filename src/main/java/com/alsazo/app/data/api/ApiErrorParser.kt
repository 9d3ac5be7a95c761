/*
 * Nests an error envelope whose three text fields all default to null.
 */
package com.alsazo.app.data.api

class ApiErrorEnvelopes {
    data class ErrorEnvelope(
        val error: String? = null,
        val message: String? = null,
        val code: String? = null
    )
}
