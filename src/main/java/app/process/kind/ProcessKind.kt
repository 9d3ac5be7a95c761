package app.process.kind

/** Which of the app's processes this is: the app's own, the VPN service's, or another. */
enum class ProcessKind {
    MAIN,
    VPN,
    UNKNOWN,
}
