// Stand-in for Play's in-app review library (com.google.android.play:review can't be had here):
// its ReviewException, under the internal name that the app's code calls it by. The status code is
// the review error code.
package s7;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class a_2 extends ApiException {
    public a_2(Status status) {
        super(status);
    }
}
