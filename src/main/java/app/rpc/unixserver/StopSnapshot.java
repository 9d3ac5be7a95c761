/*
 * Immutable record made by AcceptLoop.takeSnapshot for a stop routine. It holds the accept job and
 * server socket taken out of the loop, whether a fast close had been triggered, and an extra value
 * from the caller. The job and socket are null if the loop never started or was already
 * snapshotted; fastClose leaves only the socket null.
 */
package app.rpc.unixserver;

import kotlin.jvm.internal.Intrinsics;
import android.net.LocalServerSocket;
import kotlinx.coroutines.Job;
import hashing.StringUtils;

public final class StopSnapshot {
    public final Job acceptJob;
    public final boolean fastCloseTriggered;
    /**
     * Opaque to this class; it is compared with areEqual and hashes as 0 when null.
     */
    public final Object extra;
    public final LocalServerSocket server;

    public StopSnapshot(Job job , LocalServerSocket socket , boolean fastCloseTriggered , Object extra) {
        this.acceptJob = job;
        this.server = socket;
        this.fastCloseTriggered = fastCloseTriggered;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StopSnapshot)) {
            return false;
        }
        StopSnapshot untaskSnapshot = (StopSnapshot) object;
        if (!Intrinsics.areEqual((Object)this.acceptJob, (Object)untaskSnapshot.acceptJob)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.server, (Object)untaskSnapshot.server)) {
            return false;
        }
        if (this.fastCloseTriggered != untaskSnapshot.fastCloseTriggered) {
            return false;
        }
        return Intrinsics.areEqual(this.extra, untaskSnapshot.extra);
    }

    @Override
    public final int hashCode() {
        Job clientJob = this.acceptJob;
        int n = 0;
        // A null job or socket adds 0, so a snapshot with nothing to stop still hashes without
        // error.
        int n2 = clientJob == null ? 0 : clientJob.hashCode();
        LocalServerSocket socket = this.server;
        int n3 = socket == null ? 0 : socket.hashCode();
        // Combines the fields in order: job, socket, flag, then extra.
        int n4 = StringUtils.combineHash((n2 * 31 + n3) * 31, 31, this.fastCloseTriggered);
        Object object = this.extra;
        if (object != null) {
            n = object.hashCode();
        }
        return n4 + n;
    }

    @Override
    public final String toString() {
        return "StopSnapshot(acceptJob=" + this.acceptJob + ", server=" + this.server + ", fastCloseTriggered=" + this.fastCloseTriggered + ", extra=" + this.extra + ")";
    }
}
