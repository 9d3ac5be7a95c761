package com.alsazo.app.vpn

/** The two ends of a connect attempt that carry nothing more: a step ran through, or the caller stopped. */
enum class ConnectOutcome : ConnectResult {
    CONNECTED,
    CANCELLED
}
