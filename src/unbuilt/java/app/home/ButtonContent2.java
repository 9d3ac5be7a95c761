/*
 * Stores the arguments of one ActionButtonBox call and replays that call when invoked with a
 * composer and an Integer, returning Unit.
 */
package app.home;

import app.ui.vpn.VpnComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes ActionButtonBox with the captured arguments. flags has bit 0 forced on, for example 4
 * becomes 5, while flags2 is passed through unchanged.
 */
public final class ButtonContent2 implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final int flags;
    public final int flags2;

    public ButtonContent2(Function0 onClick, boolean enabled, androidx.compose.runtime.internal.ComposableLambdaImpl content, int flags, int flags2) {
        this.onClick = onClick;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed value is built from the stored flags alone, so changedArg's number has no
        // effect on it.
        int dirty = l0.d_2.U(this.flags | 1);
        VpnComposables.ActionButtonBox(this.onClick, this.enabled, this.content, composer, dirty, this.flags2);
        // Unit is returned because Function2 must produce an Object.
        return Unit.INSTANCE;
    }
}
