/*
 * Recomposes UiHelpers.ProtocolOption with the protocol, selection, enabled state, select callback
 * and flags captured when the block was built. The option therefore redraws with the same
 * arguments it was first given.
 */
package settings;

import androidx.compose.runtime.Composer;

import com.alsazo.app.data.model.VpnProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.UiHelpers;

/**
 * Restart lambda of UiHelpers.ProtocolOption: recomposes it with the same arguments.
 */
public final class ProtocolOptionRecompose implements Function2<Composer, Integer, Unit> {
    public final VpnProtocol protocol;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onSelect;
    public final int changed;

    public ProtocolOptionRecompose(VpnProtocol protocol, boolean selected, boolean enabled, Function0 onSelect, int changed) {
        this.protocol = protocol;
        this.selected = selected;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is ignored. The stored flags, with their lowest bit set, are passed
        // through l0.d_2.U.
        UiHelpers.ProtocolOption(this.protocol, this.selected, this.enabled, this.onSelect, composer, l0.d_2.U(this.changed | 1));
        return Unit.INSTANCE;
    }
}
