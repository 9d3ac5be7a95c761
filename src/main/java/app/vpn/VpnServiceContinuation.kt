/*
 * Packs several two-argument suspending callbacks into one class, with kind deciding how the
 * receiver and both arguments are cast. Kind 0 connects with retry through a session handler. Kind
 * 1 starts a connect on the VPN service host and returns Unit. Kinds 2 and up treat the first
 * argument as a flow collector and emit what the receiver, cast to a transform, returns.
 */
package app.vpn

import app.observability.ConnectSource as ConnectSettings
import app.observability.connectRequestOf
import vpn.VpnConfig as ConnectTarget
import app.session.SessionHandler
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnService
import app.vpn.SocketOptions as ConnectParams
import kotlinx.coroutines.flow.FlowCollector

class VpnServiceContinuation(
    private val receiver: Any,
    private val kind: Int
) : suspend (Any?, Any?) -> Any? {

    constructor(transform: suspend (Any?, Any?, Any?) -> Any?) : this(transform, 3)

    constructor(transform: suspend (Any?, Any?) -> Any?) : this(transform, 4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> (receiver as SessionHandler).connector.connectWithRetry(first as String, second as ConnectParams)
            // The VPN service host's connect, which always-on starts go through.
            1 -> {
                (receiver as BaseVpnService<*>).connectUseCase.connect(
                    first as ConnectTarget,
                    connectRequestOf(second as ConnectSettings)
                )
                Unit
            }
            2 -> {
                // emits the transformed value
                val collector = first as FlowCollector<Any?>
                val transform = receiver as (suspend (Any?) -> Any?)
                collector.emit(transform.invoke(second))
                Unit
            }
            3 -> {
                // emits the value combined from three sources
                val collector = first as FlowCollector<Any?>
                val values = second as Array<Any?>
                val transform = receiver as (suspend (Any?, Any?, Any?) -> Any?)
                // Only the first three array slots are read, so for an array [a, b, c] the emitted
                // value is transform(a, b, c).
                collector.emit(transform.invoke(values[0], values[1], values[2]))
                Unit
            }
            else -> {
                // emits the value combined from two sources
                val collector = first as FlowCollector<Any?>
                val values = second as Array<Any?>
                val transform = receiver as (suspend (Any?, Any?) -> Any?)
                // Reached by kind 4 from the two-argument constructor, and by any other kind not
                // matched above.
                collector.emit(transform.invoke(values[0], values[1]))
                Unit
            }
        }
    }
}
