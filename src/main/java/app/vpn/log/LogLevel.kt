package app.vpn.log

/** The level of a structured SDK log line. */
enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
