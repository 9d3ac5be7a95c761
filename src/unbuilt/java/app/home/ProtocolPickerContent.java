/*
 * Adapts VpnComposables.ProtocolPicker to a two-argument composable callback, forwarding the
 * captured protocol, enabled flag and selection callback with the composer.
 */
package app.home;

import com.alsazo.app.data.model.VpnProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.vpn.VpnComposables;

public final class ProtocolPickerContent implements Function2 {
    public final VpnProtocol protocol;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onSelect;

    /**
     * The trailing int is ignored, so only the three captured values shape the picker.
     */
    public ProtocolPickerContent(VpnProtocol vpnProtocol, boolean enabled, kotlin.jvm.functions.Function1 onSelect, int i) {
        this.protocol = vpnProtocol;
        this.enabled = enabled;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changed = l0.d_2.U(1);
        VpnComposables.ProtocolPicker(this.protocol, this.enabled, this.onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
