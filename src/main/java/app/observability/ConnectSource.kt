package app.observability

import app.vpn.state.FlowSpec

/** Where a connect came from. */
enum class ConnectSource(val flowId: String) {
    Restart("restart"),
    App("app"),
    AlwaysOn("always-on"),
}

/** The flow that a connect from [source] runs under. */
fun connectRequestOf(source: ConnectSource): FlowSpec = FlowSpec(source.flowId)
