package retry

import app.vpn.RetryBackoff

/** How an RPC call is tried: each try at most timeoutMs, at most maxAttempts tries, backoff between. */
class RetryPolicy(@JvmField val timeoutMs: Long, @JvmField val maxAttempts: Int, @JvmField val backoff: RetryBackoff)
