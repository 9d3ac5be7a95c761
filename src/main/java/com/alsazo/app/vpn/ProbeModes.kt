package com.alsazo.app.vpn

import health.ProbeMode

/** A direct tunnel's probes run side by side; the first that gets through decides. */
val DirectProbes = ProbeMode(concurrent = true)

/**
 * Probes through the private transport run one after another, so each one is admitted by the
 * helper on its own.
 */
val PrivateTransportProbes = ProbeMode(concurrent = false)
