/*
 * Recomposes UiHelpers.SettingsActionRow with the icon, texts, tint, click handler and flags
 * captured when the block was built. Nothing is recomputed, so the row comes back exactly as it
 * was first called.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.UiHelpers;

/**
 * Restart lambda of UiHelpers.SettingsActionRow: recomposes it with the same arguments.
 */
public final class ActionRowRecompose implements Function2<Composer, Integer, Unit> {
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    public final long tint;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ActionRowRecompose(ImageVector icon, String title, String subtitle, long tint, Function0 onClick, int changed, int defaults) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.tint = tint;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The Integer argument is ignored. The changed flags get their lowest bit set and pass
        // through l0.d_2.U, while defaults goes back as stored.
        UiHelpers.SettingsActionRow(this.icon, this.title, this.subtitle, this.tint, this.onClick, composer, l0.d_2.U(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
