/*
 * Configuration holding only a tag; equality compares the tag, while hash and text also fold in
 * fixed values 5000 and 2000, labelled as connect and disconnect IPC timeouts in milliseconds.
 */
package app.command;

import app.util.StringBuilderUtils;
import support.HashHelper;


public final class VpnCommandExecutorConfig {
    public final String tag;

    public VpnCommandExecutorConfig(String tag) {
        this.tag = tag;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof VpnCommandExecutorConfig) && this.tag.equals(((VpnCommandExecutorConfig) obj).tag);
    }

    public int hashCode() {
        // These constants are written here, not stored per instance.
        return Long.hashCode(2000L) + HashHelper.combineLong(this.tag.hashCode() * 31, 31, 5000L);
    }

    public String toString() {
        return StringBuilderUtils.appendAndFinish(new StringBuilder("VpnCommandExecutorConfig(tag="), this.tag, ", connectIpcTimeoutMs=5000, disconnectIpcTimeoutMs=2000)");
    }
}
