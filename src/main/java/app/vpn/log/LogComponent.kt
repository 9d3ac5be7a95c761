package app.vpn.log

/** The part of the SDK that writes a line, shown by its tag. */
enum class LogComponent(val tag: String) {
    BaseVpn("BaseVpn"),
    AlwaysOn("AlwaysOn"),
    VpnClient("VpnClient"),
}
