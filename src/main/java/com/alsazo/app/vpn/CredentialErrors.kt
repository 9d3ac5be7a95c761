package com.alsazo.app.vpn

/** The account's session ended (the backend refused its token); the user has to sign in again. */
class SessionExpiredException(message: String) : Exception(message)

/** The account may no longer use FORSURE on this server. */
class ForSureEntitlementException(message: String) : Exception(message)
