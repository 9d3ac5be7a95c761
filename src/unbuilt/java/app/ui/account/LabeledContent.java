/*
 * Carries the arguments for one call to UiHelpers.labeledContent and replays them each time it is
 * invoked with a composer, returning Unit.
 */
package app.ui.account;

import app.ads2.ChangedFlags;

import app.ads2.VpnUiState;

import app.functions.Action;

import app.functions.Callback2;

import app.lang.Unit;

import ui.UiHelpers;

public final class LabeledContent implements Callback2 {
    public final String text;
    public final Action icon;
    public final String subtitle;
    public final int iconSize;
    public final int padding;
    public final int textSize;

    public LabeledContent(String text, Action icon, String subtitle, int iconSize, int padding, int textSize) {
        this.text = text;
        this.icon = icon;
        this.subtitle = subtitle;
        this.iconSize = iconSize;
        this.padding = padding;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        VpnUiState vpnUiState = (VpnUiState)composer;
        ((Integer)changed).getClass();
        // The stored padding value goes through ChangedFlags.update with its lowest bit forced on,
        // so 4 becomes 5; the other fields pass through unchanged.
        UiHelpers.labeledContent(this.text, this.icon, this.subtitle, this.iconSize, vpnUiState, ChangedFlags.update(this.padding | 1), this.textSize);
        return Unit.INSTANCE;
    }
}
