package shutdown

/**
 * What onDestroy's first phase found: whether each IPC server had closed (null when unknown) and
 * whether the notification was stopped. The shutdown report prints them.
 */
class CloseFlags {
    var rpcClosed: Boolean? = null
    var eventsClosed: Boolean? = null
    var notificationStopped: Boolean = false
}
