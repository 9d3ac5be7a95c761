package com.alsazo.app.data.api;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The request change that the API client applies after the auth headers: every call to the
 * backend asks for JSON, the only body that the Gson converter reads.
 */
public final class RequestInterceptor implements Interceptor {
    public static final RequestInterceptor INSTANCE = new RequestInterceptor();

    private RequestInterceptor() {
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        if (request.header("Accept") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build());
    }
}
