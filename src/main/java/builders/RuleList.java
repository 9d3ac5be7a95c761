package builders;

import java.util.ArrayList;

/**
 * A list being built up (what buildList hands its block), under the name that the decompiled
 * files call it by; app.vpn.ui.VpnUiKt.finalizeOrEmpty gives its finished read-only form.
 */
public final class RuleList extends ArrayList<Object> {
    public RuleList(int initialCapacity) {
        super(initialCapacity);
    }
}
