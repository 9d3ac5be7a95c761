package app.vpn;

/**
 * The stage of an IPC exchange that failed: whether it was still connecting and whether the
 * request had already been sent decide how the failure is reported.
 */
public enum RpcErrorKind {
    Handshake("handshake", false, false),
    EventsHandshake("events handshake", false, false),
    Rpc("rpc", false, false),
    Response("response", false, true);

    public final String name;
    public final boolean connecting;
    public final boolean requestSent;

    RpcErrorKind(String name, boolean connecting, boolean requestSent) {
        this.name = name;
        this.connecting = connecting;
        this.requestSent = requestSent;
    }
}
