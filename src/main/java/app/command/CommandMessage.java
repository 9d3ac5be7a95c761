/*
 * Queue reply carrying one VpnCommand out of a poll; equality, hash and text all come from the
 * wrapped command.
 */
package app.command;

import kotlin.jvm.internal.Intrinsics;

public final class CommandMessage implements QueueMessage {
    public final VpnCommand command;

    public CommandMessage(VpnCommand command) {
        // Rejects null with an exception naming "command", which keeps hashCode and toString free
        // of null checks.
        Intrinsics.checkNotNullParameter(command, "command");
        this.command = command;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommandMessage)) {
            return false;
        }
        return Intrinsics.areEqual(this.command, ((CommandMessage) obj).command);
    }

    public int hashCode() {
        return this.command.hashCode();
    }

    public String toString() {
        return "Command(command=" + this.command + ")";
    }
}
