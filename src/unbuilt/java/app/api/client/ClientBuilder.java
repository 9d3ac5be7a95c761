/*
 * Base factory for ApiClient instances. createClient forwards its six arguments unchanged to
 * buildClient, whose default throws UnsupportedOperationException, so any subclass used to create
 * a client must override buildClient.
 */
package app.api.client;

import app.api.internal.ClientConfig;

import android.content.Context;
import android.os.Looper;

public abstract class ClientBuilder {
    public ApiClient buildClient(
        Context context,
        Looper looper,
        ClientConfig clientConfig,
        Object obj,
        ConnectionCallbacks connectionCallbacks,
        ConnectionFailedListener connectionFailedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Public entry point; it adds no checks, so nulls pass straight through to buildClient.
     */
    public ApiClient createClient(
        Context context,
        Looper looper,
        ClientConfig clientConfig,
        Object obj,
        ConnectionCallbacks connectionCallbacks,
        ConnectionFailedListener connectionFailedListener) {
        return buildClient(context, looper, clientConfig, obj, connectionCallbacks, connectionFailedListener);
    }
}
