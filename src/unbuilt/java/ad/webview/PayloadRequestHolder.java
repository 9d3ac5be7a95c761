/*
 * Wraps a non-null UniversalRequestSource, kept in the field getUniversalRequest.
 */
package ad.webview;

import gd.Intrinsics;

public final class PayloadRequestHolder {

    public final UniversalRequestSource getUniversalRequest;

    public PayloadRequestHolder(UniversalRequestSource getUniversalRequestForPayLoad) {
        Intrinsics.checkNotNullParameter(
                getUniversalRequestForPayLoad, "getUniversalRequestForPayLoad");

        this.getUniversalRequest = getUniversalRequestForPayLoad;
    }
}
