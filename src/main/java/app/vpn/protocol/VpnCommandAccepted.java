package app.vpn.protocol;

/** The command was taken and carried out. */
public final class VpnCommandAccepted implements VpnCommandResult {
    public static final VpnCommandAccepted INSTANCE = new VpnCommandAccepted();

    private VpnCommandAccepted() {
    }

    @Override
    public String toString() {
        return "Accepted";
    }
}
