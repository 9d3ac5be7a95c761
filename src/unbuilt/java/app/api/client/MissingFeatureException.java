/*
 * Unsupported-operation exception naming the feature that was missing.
 */
package app.api.client;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final com.google.android.gms.common.c_2 missingFeature;

    public MissingFeatureException(com.google.android.gms.common.c_2 feature) {
        this.missingFeature = feature;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.missingFeature));
    }
}
