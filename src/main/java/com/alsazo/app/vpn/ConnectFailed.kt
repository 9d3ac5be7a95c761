package com.alsazo.app.vpn

/**
 * A connect attempt that ran out of time without a step going through. cancelled is false when
 * the deadline ended it (retryUntilConnected returns ConnectFailed(false) only then).
 */
data class ConnectFailed(val cancelled: Boolean) : ConnectResult
