package com.alsazo.app.data.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import zd.e0_2;

public final class ApiClient {
    public final ManifestStore manifestStore;
    public final OkHttpClient httpClient;

    public ApiClient(OkHttpClient client, ManifestStore manifestStore) {
        this.manifestStore = manifestStore;
        e0_2 builder = client.a();
        TimeUnit unit = TimeUnit.SECONDS;
        // Copy of the shared client with a 15 second timeout
        builder.a(15L);
        this.httpClient = new OkHttpClient(builder);
    }
}
