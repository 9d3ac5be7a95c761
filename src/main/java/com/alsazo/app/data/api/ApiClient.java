/*
 * Pairs a ManifestStore with an OkHttpClient derived from the caller's client, keeping its
 * settings while callTimeout caps each whole call, from DNS lookup through reading the response
 * body.
 */
package com.alsazo.app.data.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import okhttp3.OkHttpClient.Builder;

public final class ApiClient {
    public final ManifestStore manifestStore;
    public final OkHttpClient httpClient;

    public ApiClient(OkHttpClient client, ManifestStore manifestStore) {
        this.manifestStore = manifestStore;
        Builder builder = client.newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Copy of the shared client with a 15 second timeout
        builder.callTimeout(15L, unit);
        this.httpClient = new OkHttpClient(builder);
    }
}
