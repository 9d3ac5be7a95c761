/*
 * Holds an on/off flag and a port for a server's scramble option.
 */
package com.alsazo.app.data.model

data class ScrambleServerConfig(
    val enabled: Boolean,
    val port: Int
)
