/*
 * Callback interface told when a connection attempt fails, with its result.
 */
package app.api.client;

public interface ConnectionFailedListener {
    void onConnectionFailed(com.google.android.gms.common.a_2 connectionResult);
}
