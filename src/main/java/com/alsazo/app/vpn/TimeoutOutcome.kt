package com.alsazo.app.vpn

/** How a start deadline ended for the runtime it was set for. */
enum class TimeoutOutcome {
    /** No timeout was pending for this runtime. */
    NONE,

    /** A newer attempt or generation had taken over. */
    SKIPPED_REPLACED,

    /** A stop had already been recorded and owns the teardown. */
    SKIPPED_STOP,

    /** The tun was kept for a private transport, so traffic stays held. */
    RETAINED,

    /** The start failed on its deadline and the tunnel was stopped. */
    FAILED,
}
