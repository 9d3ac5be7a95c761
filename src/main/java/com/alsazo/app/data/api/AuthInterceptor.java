/*
 * Adds headers to each outgoing OkHttp request. It reads the token from AuthManager's state flow
 * at send time, so a login or logout affects the next request without rebuilding the client.
 */
package com.alsazo.app.data.api;

import app.flow.AuthManager;

import okhttp3.Request.Builder;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class AuthInterceptor implements Interceptor {
    public final AuthManager preferences;

    public AuthInterceptor(AuthManager preferences) {
        this.preferences = preferences;
    }

    // Adds the tracking header and, except on the auth endpoints, the bearer token
    @Override
    public final Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Builder builder = request.newBuilder();
        // header replaces any existing value of this header, while addHeader below appends, so an
        // Authorization the caller already set would be sent alongside the bearer one.
        builder.header("X-AlsaZo-Track", "");
        String url = request.url().encodedPath();
        boolean isAuthEndpoint = true;
        if (!url.endsWith("/api/login") && !url.endsWith("/api/signup") && !url.endsWith("/api/resend-verification")) {
            isAuthEndpoint = false;
        }
        String token = (String) this.preferences.getAuthStateFlow().getValue();
        if (!isAuthEndpoint && token != null) {
            if (!od.j_2.x0(token)) {
                String authorization = "Bearer ".concat(token);
                builder.addHeader("Authorization", authorization);
            }
        }
        return chain.proceed(builder.build());
    }
}
