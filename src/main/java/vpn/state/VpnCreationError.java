package vpn.state;

/** Why a state holder could not be made: the service the app declares, or fails to. */
public interface VpnCreationError {
}
