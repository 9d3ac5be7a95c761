/*
 * Deferred action on VpnController's shared state, selected by kind and driven by one string
 * value. Kinds 0 to 3 update the error, detail, message and state and return Unit. Any other kind
 * parses value as JSON and returns an na.f_2 built from it.
 */
package com.alsazo.app.vpn;

import com.alsazo.app.data.model.VpnState;

import org.json.JSONException;
import org.json.JSONObject;

public final class VpnEventAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final String value;

    public VpnEventAction(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String value = this.value;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                VpnController.setError(value);
                return unit;
            case 1:
                // Detail and message are written before the state, so both already hold the new
                // text when the state changes to PROTECTED.
                VpnController.detail.setValue(value);
                VpnController.errorMessage.setValue("VPN connection was lost. Internet is paused. Tap Restore internet to disconnect.");
                VpnController.state.setValue(VpnState.PROTECTED);
                return unit;
            case 2:
                VpnController.beginConnecting(value);
                return unit;
            case 3:
                VpnController.detail.setValue(value);
                // Reaching CONNECTED clears any earlier error message.
                VpnController.errorMessage.setValue(null);
                VpnController.state.setValue(VpnState.CONNECTED);
                return unit;
            default:
                try {
                    JSONObject jSONObject = new JSONObject(value);
                    // getString throws when eventType is missing, while data is read with
                    // optString and so is optional; the resulting JSONException is rethrown
                    // unchecked.
                    String string = jSONObject.getString("eventType");
                    return new na.f_2(string, jSONObject.optString("data"));
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
