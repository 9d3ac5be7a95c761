/*
 * Queue reply signalling that the command queue closed while a poll was pending; all instances are
 * equal and share one fixed hash.
 */
package app.command;

public final class ClosedMessage implements QueueMessage {

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ClosedMessage;
    }

    public int hashCode() {
        return -1052529892;
    }

    public String toString() {
        return "Closed(message=CommandQueue was closed during poll())";
    }
}
