/*
 * Immutable report of a server's shutdown state. It records whether a fast close was triggered,
 * whether the accept job is active, how many client jobs are active and whether the socket exists.
 * equals checks every field, and toString prints them under the name RpcServerShutdownStatus.
 */
package app.rpc.unixserver;

import hashing.StringUtils;
import util.HashUtils;


public final class ShutdownStatus {
    public final boolean acceptJobActive;
    public final int activeClientJobs;
    public final boolean fastCloseTriggered;
    public final boolean socketExists;

    /**
     * The argument order differs from the field order: the client-job count comes first. Swapping
     * the two middle booleans still compiles but mislabels them.
     */
    public ShutdownStatus(int activeClientJobs , boolean fastCloseTriggered , boolean acceptJobActive , boolean socketExists) {
        this.fastCloseTriggered = fastCloseTriggered;
        this.acceptJobActive = acceptJobActive;
        this.activeClientJobs = activeClientJobs;
        this.socketExists = socketExists;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShutdownStatus)) {
            return false;
        }
        ShutdownStatus shutdownStatus = (ShutdownStatus) object;
        if (this.fastCloseTriggered != shutdownStatus.fastCloseTriggered) {
            return false;
        }
        if (this.acceptJobActive != shutdownStatus.acceptJobActive) {
            return false;
        }
        if (this.activeClientJobs != shutdownStatus.activeClientJobs) {
            return false;
        }
        return this.socketExists == shutdownStatus.socketExists;
    }

    @Override
    public final int hashCode() {
        // Folds fastCloseTriggered, acceptJobActive and activeClientJobs in that order through the
        // helpers, then adds the hash of socketExists.
        return (HashUtils.combine(this.activeClientJobs, StringUtils.combineHash(Boolean.hashCode(this.fastCloseTriggered) * 31, 31, this.acceptJobActive), 31)) + Boolean.hashCode(this.socketExists);
    }

    @Override
    public final String toString() {
        return "RpcServerShutdownStatus(fastCloseTriggered=" + this.fastCloseTriggered + ", acceptJobActive=" + this.acceptJobActive + ", activeClientJobs=" + this.activeClientJobs + ", socketExists=" + this.socketExists + ")";
    }
}
