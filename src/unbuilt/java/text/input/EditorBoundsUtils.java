/*
 * Uses one converted rectangle as both the editor bounds and the handwriting bounds on a
 * CursorAnchorInfo builder.
 */
package text.input;

import android.view.inputmethod.CursorAnchorInfo;

import app.vpn.canvas.o0_2;

public abstract class EditorBoundsUtils {
    public static final CursorAnchorInfo.Builder withEditorBounds(CursorAnchorInfo.Builder builder, d1.d_2 bounds) {
        return builder.setEditorBoundsInfo(c.r_2.o().setEditorBounds(o0_2.y(bounds)).setHandwritingBounds(o0_2.y(bounds)).build());
    }
}
