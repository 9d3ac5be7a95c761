/*
 * Supplies a socket file inside the owning engine's app files directory, choosing the RPC or
 * events file by kind each time invoke runs.
 */
package app.tunnel;

import java.io.File;

public final class SocketFileProvider implements kotlin.jvm.functions.Function0<File> {
    // kind 0: RPC socket file; any other kind: events socket file
    public final int kind;
    public final OpenVpnEngine owner;

    public SocketFileProvider(OpenVpnEngine owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public File invoke() {
        switch (kind) {
            case 0: return new File(owner.appContext.getFilesDir(), "openvpn_vpn_rpc.sock");
            default: return new File(owner.appContext.getFilesDir(), "openvpn_vpn_events.sock");
        }
    }
}
