/*
 * Inspects a Retrofit Response: it treats status 401 or 403 as an authentication error, and it
 * pulls a message out of the error body, preferring a JSON message field, then the raw body text,
 * then the fallback the caller passes in.
 */
package app.network;

import kotlin.Result;

import kotlin.Result.Failure;

import kotlin.jvm.internal.Intrinsics;

import X3.l_2;

import com.google.gson.Gson;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

import r4.N_2;

import retrofit2.Response;

public abstract class ApiErrorParser {
    public static final Gson gson = new Gson();

    public static boolean isAuthError(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return response.code() == 401 || response.code() == 403;
    }

    /**
     * An exception thrown while reading the body is kept as a Failure and then reduced to an empty
     * string, so a read error is handled like an empty body instead of propagating.
     */
    public static String errorMessage(Response response, String fallback) {
        Intrinsics.checkNotNullParameter(response, "response");
        Object body = "";
        try {
            N_2 responseBody = response.errorBody();
            String text = responseBody == null ? null : responseBody.string();
            if (text == null) {
                text = "";
            }
            body = l_2.x0(text).toString();
        } catch (Throwable th) {
            body = ErrorBody.failure(th);
        }
        String trimmed = (String) (body instanceof Failure ? "" : body);
        if (l_2.i0(trimmed)) {
            return fallback;
        }
        try {
            // Plain text or JSON that is not an object makes fromJson throw, which leads to the
            // catch block; a body of {"message":"Bad input"} returns Bad input, while
            // {"error":"x"} returns the whole body.
            JsonElement message = gson.fromJson(trimmed, JsonObject.class).get("message");
            if (message == null || message.isJsonNull()) {
                return trimmed;
            }
            return message.getAsString();
        } catch (Throwable th2) {
            Object failure = ErrorBody.failure(th2);
            if (Result.a(failure) == null) {
                return (String) failure;
            }
            if (l_2.i0(trimmed)) {
                return fallback;
            }
            return trimmed;
        }
    }
}
