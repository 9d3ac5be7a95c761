package app.ads

import app.ads.e0_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.TimeSource
import ads.events.c1_2
import ads.events.l5_2
import ads.events.s5_2
import ads.events.v5_2
import ads.events.y5
import ads.model.i0_2

/**
 * Variant 0 of TunnelCoroutine, the ad SDK's transaction event, moved here unchanged so that the
 * app's variants compile on their own; argument is the SDK's event sender. Not built.
 */
internal class TunnelCoroutineAdVariant(private val argument: Any?) {
    // Sends the transaction event and reports how long it took, tagged with the failure reason on error.
    private suspend fun sendTransactionEvent(request: l5_2) {
        val eventSender = argument as e0_2
        // A monotonic mark keeps the measured time unaffected by wall-clock changes.
        val start = TimeSource.Monotonic.markNow()
        try {
            val builder = s5_2.P()
            builder.c()
            s5_2.K(builder.u as s5_2, request)
            val payload = builder.a() as s5_2
            val universalRequest = eventSender.a.a(payload) as v5_2
            val response = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                id.a_2.C(
                    eventSender.d,
                    universalRequest,
                    eventSender.e.a(),
                    i0_2.TRANSACTION_EVENT,
                    null,
                    continuation,
                    17,
                )
            } as y5
            if (response.A() != null) {
                eventSender.f.b(universalRequest.D().I().D().e())
            }
            pe.b_2.z(
                eventSender.g,
                c1_2.DIAGNOSTIC_EVENT_TYPE_NATIVE_TRANSACTION_SUCCESS_TIME,
                a.a_2.N(start),
                null, null, null, null, null, null, 252,
            )
        } catch (e: ta.e_2) {
            // Only ta.e_2 is caught here; any other exception propagates and no failure time is
            // recorded.
            pe.b_2.z(
                eventSender.g,
                c1_2.DIAGNOSTIC_EVENT_TYPE_NATIVE_TRANSACTION_FAILURE_TIME,
                l0.m_2.b(start),
                mapOf(
                    "reason" to e.javaClass.simpleName,
                    "reason_debug" to (e.message ?: e.javaClass.simpleName),
                ),
                null, null, null, null, null, 248,
            )
        }
    }

}
