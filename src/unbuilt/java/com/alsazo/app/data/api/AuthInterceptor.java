package com.alsazo.app.data.api;

import app.flow.AuthManager;

import zd.h0_2;
import zd.i0_2;
import zd.o0_2;
import zd.y_2;

public final class AuthInterceptor implements y_2 {
    public final AuthManager preferences;

    public AuthInterceptor(AuthManager preferences) {
        this.preferences = preferences;
    }

    // Adds the tracking header and, except on the auth endpoints, the bearer token
    @Override
    public final o0_2 a(ee.e_2 chain) {
        i0_2 request = chain.e;
        h0_2 builder = request.a();
        builder.b("X-AlsaZo-Track", "");
        String url = request.a.b();
        boolean isAuthEndpoint = true;
        if (!url.endsWith("/api/login") && !url.endsWith("/api/signup") && !url.endsWith("/api/resend-verification")) {
            isAuthEndpoint = false;
        }
        String token = (String) this.preferences.authToken.getValue();
        if (!isAuthEndpoint && token != null) {
            if (!od.j_2.x0(token)) {
                String authorization = "Bearer ".concat(token);
                builder.c.a("Authorization", authorization);
            }
        }
        return chain.b(builder.a());
    }
}
