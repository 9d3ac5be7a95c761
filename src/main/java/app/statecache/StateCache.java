/*
 * Contract for a closeable cache that reads back and writes a single VPN state.
 */
package app.statecache;

import app.vpn.protocol.VpnState3;

import java.io.Closeable;

public interface StateCache extends Closeable {
    VpnState3 read();
    void write(VpnState3 state);
}
