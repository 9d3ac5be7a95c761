package app.vpn.alwayson

/** The system's always-on and lockdown settings, as the service reads them (null when unknown). */
class SystemAlwaysOnQueries(
    val alwaysOn: () -> Any?,
    val lockdown: () -> Any?,
)
