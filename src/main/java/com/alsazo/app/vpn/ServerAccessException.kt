package com.alsazo.app.vpn

/**
 * The backend refused this account access to the server; its message is meant for the user and is
 * shown as it is.
 */
class ServerAccessException(message: String) : Exception(message)
