package com.alsazo.app.data.api;

/**
 * The API's base URL setting: the system property unblock.api.base_url when it is set (the start
 * example and the tests point it at the backend stand-in on this machine), else the URL that the
 * code names at each place, which stays the default.
 */
public final class ApiBaseUrl {
    private ApiBaseUrl() {
    }

    public static String or(String codeUrl) {
        String setting = System.getProperty("unblock.api.base_url");
        return setting == null || setting.isEmpty() ? codeUrl : setting;
    }
}
