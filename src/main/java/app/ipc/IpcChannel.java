package app.ipc;

/** The VPN process's two sockets, as a client names them in errors. */
public enum IpcChannel {
    Events
}
