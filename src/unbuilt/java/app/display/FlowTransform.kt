/*
 * Wraps an upstream flow and, depending on kind, sends each collection through a different
 * collector wrapper around the downstream collector. Kinds 0–3 and 6–9 map to fixed AdEventFilter
 * variants, and any kind above 9, or a negative one, falls back to variant 24.
 */
package app.display

import td.i_2
import td.j_2
import app.collect.IndexedCollector
import app.cleanup.MultiStepCollector
import gd.v_2
import ud.a_2

class FlowTransform(@JvmField val upstream: i_2, @JvmField val kind: Int) : i_2 {
    override suspend fun collect(collector: j_2) {
        when (kind) {
            0 -> upstream.collect(AdEventFilter(collector, 3))
            1 -> upstream.collect(AdEventFilter(collector, 5))
            2 -> upstream.collect(AdEventFilter(collector, 6))
            3 -> upstream.collect(AdEventFilter(collector, 7))
            4 -> upstream.collect(IndexedCollector(v_2(), 9, collector))
            // Kind 5 lets its collector stop collection early by aborting with its own token. That
            // abort ends collection normally instead of propagating to the caller.
            5 -> {
                // The token marks aborts thrown by this collector; any other abort is rethrown.
                val token = Any()
                try {
                    upstream.collect(MultiStepCollector(v_2(), collector, token, 4))
                } catch (ex: a_2) {
                    if (ex.t !== token) throw ex
                }
            }
            6 -> upstream.collect(AdEventFilter(collector, 14))
            7 -> upstream.collect(AdEventFilter(collector, 17))
            8 -> upstream.collect(AdEventFilter(collector, 19))
            9 -> upstream.collect(AdEventFilter(collector, 22))
            else -> upstream.collect(AdEventFilter(collector, 24))
        }
    }
}
