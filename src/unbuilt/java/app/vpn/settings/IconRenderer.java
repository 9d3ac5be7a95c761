/*
 * Holds the arguments for one AppScreens.SettingRow call and replays them whenever f is invoked
 * with a composer. f unboxes and then ignores its second argument, sets bit 0 of the stored
 * changed flags, passes the result through I.d_2.U, and always returns C_2.a.
 */
package app.vpn.settings;

import A3.C_2;

import I.p_2;

import app.ui.AppScreens;

public final class IconRenderer implements O3.e_2 {
    public final int changed;
    public final long color;
    public final int defaultFlags;
    public final String description;
    public final h0.e_2 icon;
    public final String label;
    public final O3.a_2 onClick;

    public IconRenderer(h0.e_2 icon, String label, String description, long color, O3.a_2 onClick, int changed, int defaultFlags) {
        this.icon = icon;
        this.label = label;
        this.description = description;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object f(Object p1, Object p2) {
        p_2 composer = (p_2) p1;
        ((Integer) p2).intValue();
        // Example: a stored changed of 6 becomes 6 | 1 = 7 before I.d_2.U; a value of 7 stays 7.
        int dirty = I.d_2.U(this.changed | 1);
        AppScreens.SettingRow(this.icon, this.label, this.description, this.color, this.onClick, composer, dirty, this.defaultFlags);
        return C_2.a;
    }
}
