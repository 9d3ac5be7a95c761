package com.alsazo.app.data.api;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Endpoint failover for the API client. The request goes to its own host first; when that host
 * can't be reached, it is sent again to each endpoint of the current, unexpired manifest in turn.
 * The manifest comes from the supplier (EndpointLambda kind 0). Kind 0 is the only kind.
 */
public final class EndpointInterceptor implements Interceptor {
    public final int kind;
    public final Function0 manifestSupplier;

    public EndpointInterceptor(int kind, Function0 manifestSupplier) {
        this.kind = kind;
        this.manifestSupplier = manifestSupplier;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException failure) {
            EndpointManifest manifest = (EndpointManifest) this.manifestSupplier.invoke();
            if (manifest == null || System.currentTimeMillis() >= manifest.expiresAtMs || manifest.endpoints == null) {
                throw failure;
            }
            for (Object endpoint : (List) manifest.endpoints) {
                HttpUrl url = alternate(request.url(), String.valueOf(endpoint));
                if (url == null || url.host().equals(request.url().host())) {
                    continue;
                }
                try {
                    return chain.proceed(request.newBuilder().url(url).build());
                } catch (IOException next) {
                    failure.addSuppressed(next);
                }
            }
            throw failure;
        }
    }

    /** The request's URL on another endpoint: a base URL, or a bare host name or address. */
    private static HttpUrl alternate(HttpUrl original, String endpoint) {
        HttpUrl base = HttpUrl.parse(endpoint.contains("://") ? endpoint : original.scheme() + "://" + endpoint);
        if (base == null) {
            return null;
        }
        return original.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
