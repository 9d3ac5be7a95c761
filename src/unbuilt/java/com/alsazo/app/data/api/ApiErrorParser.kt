package com.alsazo.app.data.api

class ApiErrorParser {
    /**
     * Every field is optional, so an error body may carry any subset.
     */
    private data class ErrorEnvelope(
        val error: String? = null,
        val message: String? = null,
        val code: String? = null
    )
}
