/*
 * Holds one shared VpnSessionController, created with argument 7 when the class loads.
 */
package app.locale;

import app.vpn.control2.VpnSessionController;

public abstract class SharedHolder {

    public static final VpnSessionController holder = new VpnSessionController(7);
}
