package com.lanlevio.basevpn.vpn.platform.logging

import android.os.SystemClock
import app.vpn.log.TraceContext
import app.observability.ConnectSource as ObservabilityFlow
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicLong

private val traceCounter = AtomicLong()

/** A new trace of [flow], started now on the boot clock. */
fun nowMillis(flow: ObservabilityFlow): TraceContext =
    TraceContext(flow.flowId + "-" + traceCounter.incrementAndGet(), SystemClock.elapsedRealtime())

/** What the log shows of a raw config instead of its text, which holds keys: length and a short hash. */
fun configFingerprint(rawConfig: String): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(rawConfig.toByteArray(Charsets.UTF_8))
    return "len=" + rawConfig.length + ",sha256=" + digest.take(4).joinToString("") { "%02x".format(it) }
}
