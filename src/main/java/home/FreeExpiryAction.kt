package home

/** What the free-time watcher does once a live free session's time has run out (TunnelCoroutine variant 2). */
enum class FreeExpiryAction {
    /** Nothing: the time was extended, or the session changed or ended meanwhile. */
    NONE,

    /** The server could not be asked: ask again later. */
    RETRY_LATER,

    /** The time is over on a connected tunnel: stop it. */
    STOP_FORWARDING,

    /** The time is over while the internet is already paused: only tell the user. */
    NOTIFY_PROTECTED,
}
