/*
 * Immutable snapshot of an events server shutdown: whether a fast close was triggered, whether the
 * accept and broadcast jobs are still active, how many client jobs remain and whether the socket
 * exists. It compares field by field and prints itself under the name EventsServerShutdownStatus,
 * which is what appears in logs.
 */
package app.events.server;

import hashing.StringUtils;
import util.HashUtils;


public final class ServerShutdownStatus {
    public final boolean acceptJobActive;
    public final boolean broadcastJobActive;
    public final boolean fastCloseTriggered;
    public final boolean socketExists;
    public final int activeClientJobs;

    /**
     * Parameter order differs from field order: fastCloseTriggered comes first and socketExists
     * last, so positional callers must follow this signature.
     */
    public ServerShutdownStatus(boolean fastCloseTriggered, boolean acceptJobActive,
            boolean broadcastJobActive, int activeClientJobs, boolean socketExists) {
        this.fastCloseTriggered = fastCloseTriggered;
        this.acceptJobActive = acceptJobActive;
        this.broadcastJobActive = broadcastJobActive;
        this.activeClientJobs = activeClientJobs;
        this.socketExists = socketExists;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServerShutdownStatus)) {
            return false;
        }
        ServerShutdownStatus other = (ServerShutdownStatus) o;
        if (fastCloseTriggered != other.fastCloseTriggered) {
            return false;
        }
        if (acceptJobActive != other.acceptJobActive) {
            return false;
        }
        if (broadcastJobActive != other.broadcastJobActive) {
            return false;
        }
        if (activeClientJobs != other.activeClientJobs) {
            return false;
        }
        return socketExists == other.socketExists;
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in the same order equals checks them, starting from
        // Boolean.hashCode of fastCloseTriggered times 31 (1231*31 = 38161 when true); the Boolean
        // hash of socketExists is added last.
        int result = StringUtils.combineHash(
                StringUtils.combineHash(Boolean.hashCode(fastCloseTriggered) * 31, 31, acceptJobActive), 31,
                broadcastJobActive);
        result = HashUtils.combine(activeClientJobs, result, 31);
        return Boolean.hashCode(socketExists) + result;
    }

    @Override
    public final String toString() {
        return "EventsServerShutdownStatus(fastCloseTriggered=" + fastCloseTriggered
                + ", acceptJobActive=" + acceptJobActive
                + ", broadcastJobActive=" + broadcastJobActive
                + ", activeClientJobs=" + activeClientJobs
                + ", socketExists=" + socketExists + ")";
    }
}
