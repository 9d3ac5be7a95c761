/*
 * Rebuilds each outgoing request with a fixed X-Sampleapp-Track header and, except on the login,
 * signup and resend-verification paths, adds an Authorization Bearer header taken from the session
 * store, then passes the request down the chain.
 */
package app.network;

import app.preferences.AuthSessionStore;

import kotlin.jvm.internal.Intrinsics;

import X3.l_2;

import r4.C_2;
import r4.D;
import r4.J_2;
import r4.u_2;

import w4.f_2;

public final class AuthHeaderInterceptor implements u_2 {
    public final AuthSessionStore preferences;

    public AuthHeaderInterceptor(AuthSessionStore userPreferences) {
        Intrinsics.checkNotNullParameter(userPreferences, "userPreferences");
        this.preferences = userPreferences;
    }

    @Override
    public final J_2 a(f_2 chain) {
        D request = chain.e;
        C_2 builder = request.a();
        builder.b("X-Sampleapp-Track", "v2");
        String pathname = request.a.b();
        // The match uses endsWith, so any path that ends in one of these segments is exempt,
        // whatever comes before it.
        boolean authRequest = pathname.endsWith("/api/login") || pathname.endsWith("/api/signup") || pathname.endsWith("/api/resend-verification");
        // The token is read on every request, so a newly stored token applies from the next call
        // onward.
        String token = (String) this.preferences.tokenState.getValue();
        // login, signup and verification requests go without a token
        if (!authRequest && token != null && !l_2.i0(token)) {
            token = "Bearer ".concat(token);
            Intrinsics.checkNotNullParameter(token, "value");
            builder.c.a("Authorization", token);
        }
        J_2 response = chain.b(builder.a());
        return response;
    }
}
