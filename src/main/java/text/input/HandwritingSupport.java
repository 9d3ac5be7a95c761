/*
 * Tells an editor which stylus handwriting gestures it accepts and which of them may be previewed,
 * through one shared instance.
 */
package text.input;

import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

public final class HandwritingSupport {
    public static final HandwritingSupport INSTANCE = new HandwritingSupport();

    public HandwritingSupport() {
    }

    public final void applyHandwritingGestures(EditorInfo editorInfo) {
        // All seven gesture classes are declared supported.
        editorInfo.setSupportedHandwritingGestures(tc.m_2.U(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class, JoinOrSplitGesture.class, InsertGesture.class, RemoveSpaceGesture.class}));
        // Previews cover only select, delete and their range forms; join or split, insert and
        // remove-space are supported without previews.
        editorInfo.setSupportedHandwritingGesturePreviews(tc.a0_2.G(new Class[]{SelectGesture.class, DeleteGesture.class, SelectRangeGesture.class, DeleteRangeGesture.class}));
    }
}
