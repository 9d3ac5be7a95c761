/*
 * Queue request asking for the next message; its reply deferred takes a QueueMessage, such as
 * CommandMessage or ClosedMessage.
 */
package app.command;

import kotlinx.coroutines.CompletableDeferred;

public final class PollRequest implements QueueRequest {
    public final CompletableDeferred<QueueMessage> reply;

    public PollRequest(CompletableDeferred<QueueMessage> reply) {
        this.reply = reply;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PollRequest)) {
            return false;
        }
        // Equality and hash follow the reply deferred alone.
        return this.reply.equals(((PollRequest) obj).reply);
    }

    public int hashCode() {
        return this.reply.hashCode();
    }

    public String toString() {
        return "Poll(reply=" + this.reply + ")";
    }
}
