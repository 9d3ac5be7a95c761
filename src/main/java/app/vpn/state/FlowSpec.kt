package app.vpn.state

/** What a connect or disconnect was asked for: its flow's name, such as "restart" or "always-on". */
data class FlowSpec(val id: String)
