/*
 * Recomposes UiHelpers.InfoRow with the title, value, subtitle, value colour, click handler and
 * flags captured when the block was built. No argument is changed in between.
 */
package settings;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.UiHelpers;

/**
 * Restart lambda of UiHelpers.InfoRow: recomposes it with the same arguments.
 */
public final class InfoRowRecompose implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final String value;
    public final String subtitle;
    public final long valueColor;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public InfoRowRecompose(String title, String value, String subtitle, long valueColor, Function0 onClick, int changed, int defaults) {
        this.title = title;
        this.value = value;
        this.subtitle = subtitle;
        this.valueColor = valueColor;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is ignored. The changed flags get their lowest bit set and pass
        // through l0.d_2.U, while defaults is passed as stored.
        UiHelpers.InfoRow(this.title, this.value, this.subtitle, this.valueColor, this.onClick, composer, l0.d_2.U(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
