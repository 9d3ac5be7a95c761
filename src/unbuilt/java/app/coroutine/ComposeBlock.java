/*
 * Holds the captured arguments of one of two composable calls and replays them when invoked with a
 * composer and a changed-flags value. Each constructor fixes kind, and invoke switches on it. The
 * same fields are read with different types depending on which constructor built the object. Kind
 * 0 forwards everything to a0.l_2.a, and kind 1 forwards to j0.m_2.a.
 */
package app.coroutine;

public final class ComposeBlock extends gd.m_2 implements fd.e_2 {
    /**
     * Set only by the constructors: 0 by the first, 1 by the one taking lambdas. invoke has just
     * these two branches.
     */
    public final int kind;
    public final String label;
    public final sc.c_2 content;
    /**
     * Declared as Object because kind 0 stores an x0.o_2 here while kind 1 stores an fd.e_2. The
     * same holds for style, options, extras and colors.
     */
    public final Object modifier;
    public final boolean enabled;
    public final Object style;
    public final Object options;
    public final Object extras;
    public final boolean checked;
    public final int count;
    public final int limit;
    public final l2.g0 owner;
    public final sc.c_2 onChange;
    public final s.i_2 source;
    public final Object colors;
    public final t0.a_2 shape;

    public ComposeBlock(String label, fd.c_2 content, x0.o_2 modifier, boolean enabled, f2.i0_2 style, a0.i1_2 options, a0.h1_2 extras, boolean checked, int count, int limit, l2.g0 owner, fd.c_2 onChange, s.i_2 source, e1.v0_2 colors, t0.a_2 shape, int changed) {
        super(2);
        this.kind = 0;
        this.label = label;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.options = options;
        this.extras = extras;
        this.checked = checked;
        this.count = count;
        this.limit = limit;
        this.owner = owner;
        this.onChange = onChange;
        this.source = source;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                l0.q_2 composer = (l0.q_2) composerArg;
                ((Number) changedArg).intValue();
                String text = this.label;
                fd.c_2 contentCallback = (fd.c_2) this.content;
                x0.o_2 modifierValue = (x0.o_2) this.modifier;
                boolean isEnabled = this.enabled;
                f2.i0_2 styleValue = (f2.i0_2) this.style;
                a0.i1_2 optionsValue = (a0.i1_2) this.options;
                a0.h1_2 extrasValue = (a0.h1_2) this.extras;
                boolean isChecked = this.checked;
                int countValue = this.count;
                int limitValue = this.limit;
                l2.g0 ownerValue = this.owner;
                fd.c_2 onChangeCallback = (fd.c_2) this.onChange;
                s.i_2 sourceValue = this.source;
                e1.v0_2 colorsValue = (e1.v0_2) this.colors;
                t0.a_2 shapeValue = this.shape;
                // Kind 0 passes a fixed 1 here, not changedArg or any stored flag.
                int changedFlags = l0.d_2.U(1);
                a0.l_2.a(text, contentCallback, modifierValue, isEnabled, styleValue, optionsValue, extrasValue, isChecked, countValue, limitValue, ownerValue, onChangeCallback, sourceValue, colorsValue, shapeValue, composer, changedFlags);
                return sc.q_2.a;
            default:
                l0.q_2 composer2 = (l0.q_2) composerArg;
                ((Number) changedArg).intValue();
                String label2 = this.label;
                // Kind 1 reinterprets the fields: content, onChange, modifier, style and options
                // hold fd.e_2 lambdas, extras holds a t.t0_2, and colors holds an i0.p2_2. These
                // casts match what the second constructor stores, so they succeed only for objects
                // built by it.
                fd.e_2 manageAdsScreen = (fd.e_2) this.content;
                fd.e_2 adsScreen = (fd.e_2) this.onChange;
                fd.e_2 ctaButton = (fd.e_2) this.modifier;
                fd.e_2 overlay = (fd.e_2) this.style;
                fd.e_2 floatingAd = (fd.e_2) this.options;
                t.t0_2 bg = (t.t0_2) this.extras;
                i0.p2_2 colorsValue2 = (i0.p2_2) this.colors;
                // The low bit of count is forced on before l0.d_2.U: a stored 0 becomes 1 and a 6
                // becomes 7. limit is passed unchanged.
                int changedFlags2 = l0.d_2.U(this.count | 1);
                int changedFlags3 = l0.d_2.U(this.limit);
                j0.m_2.a(label2, manageAdsScreen, this.owner, adsScreen, ctaButton, overlay, floatingAd, this.enabled, this.checked, this.source, bg, colorsValue2, this.shape, composer2, changedFlags2, changedFlags3);
                return sc.q_2.a;
        }
    }

    /**
     * Builds the kind 1 variant, whose arguments land in fields named for the kind 0 layout. For
     * example, the modifier argument is an fd.e_2, and count and limit hold the two flag words
     * that invoke passes on.
     */
    public ComposeBlock(String label, fd.e_2 content, l2.g0 owner, fd.e_2 onChange, fd.e_2 modifier, fd.e_2 style, fd.e_2 options, boolean enabled, boolean checked, s.i_2 source, t.t0_2 extras, i0.p2_2 colors, t0.a_2 shape, int count, int limit) {
        super(2);
        this.kind = 1;
        this.label = label;
        this.content = content;
        this.owner = owner;
        this.onChange = onChange;
        this.modifier = modifier;
        this.style = style;
        this.options = options;
        this.enabled = enabled;
        this.checked = checked;
        this.source = source;
        this.extras = extras;
        this.colors = colors;
        this.shape = shape;
        this.count = count;
        this.limit = limit;
    }
}
