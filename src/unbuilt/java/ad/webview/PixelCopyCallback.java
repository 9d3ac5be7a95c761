/*
 * Completion listener for PixelCopy that forwards the outcome to the stored l_2 through
 * resumeWith.
 */
package ad.webview;

import android.graphics.Bitmap;
import android.view.PixelCopy;
import id.a_2;
import qd.l_2;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final l_2 continuation;
    public final Bitmap bitmap;

    public PixelCopyCallback(l_2 continuation, Bitmap bitmap) {
        this.continuation = continuation;
        this.bitmap = bitmap;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        l_2 continuation = this.continuation;
        // 0 is PixelCopy.SUCCESS, so the bitmap given at construction is passed on; any other code
        // is wrapped in an IllegalStateException through a_2.j.
        if (copyResult == 0) {
            continuation.resumeWith(bitmap);
        } else {
            continuation.resumeWith(a_2.j(new IllegalStateException(
                    com.google.android.gms.internal.measurement.w1_2.i(copyResult, "PixelCopy failed with result "))));
        }
    }
}
