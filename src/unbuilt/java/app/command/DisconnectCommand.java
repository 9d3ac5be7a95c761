package app.command;

import app.coroutines.CommandResult;
import app.coroutines.CompletableCommandResult;

/**
 * Equality and hash depend only on the result handle, which must be non-null.
 */
public final class DisconnectCommand extends VpnCommand {
    public final CompletableCommandResult result;

    public DisconnectCommand(CompletableCommandResult result) {
        this.result = result;
    }

    @Override
    public final CommandResult getResult() {
        return this.result;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisconnectCommand)) {
            return false;
        }
        return this.result.equals(((DisconnectCommand) obj).result);
    }

    public int hashCode() {
        return this.result.hashCode();
    }

    public String toString() {
        return "Disconnect(result=" + this.result + ")";
    }
}
