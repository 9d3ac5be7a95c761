package app.vpn.state

/** One connect or disconnect through the controller, traced under its request id. */
data class ConnectRequest(
    val flow: FlowSpec,
    val requestId: String,
    val handle: RequestHandle,
)

/** A request's id, unique in the process. */
class RequestHandle(val tag: String, val id: String)
