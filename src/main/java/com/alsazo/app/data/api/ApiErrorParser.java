/*
 * Turns a failed retrofit2 Response into text for the user. Both parsers read the error body,
 * parse it with the shared Gson as an ErrorEnvelope, and prefer its error field, then its message
 * field. parseErrorMessage falls back to a caller default or the raw body, while parseError falls
 * back to a fixed message and also returns the envelope code. Steps that can throw are caught and
 * kept as kotlin.Result.Failure values instead of escaping.
 */
package com.alsazo.app.data.api;

import com.alsazo.app.data.api.ApiErrorEnvelopes.ErrorEnvelope;

import com.google.gson.Gson;

import kotlin.Pair;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class ApiErrorParser {

    /**
     * Gson instances are thread-safe, so one shared instance serves every call.
     */
    public static final Gson gson = new Gson();

    /**
     * True only for HTTP 401; a 403 or any other code gives false.
     */
    public static boolean isUnauthorized(Response<?> response) {
        boolean unauthorized;
        if (response.code() == 401) {
            unauthorized = true;
        } else {
            unauthorized = false;
        }
        return unauthorized;
    }

    // Falls back to the raw error body when it is not a JSON envelope
    public static String parseErrorMessage(Response<?> response, String defaultMessage) {
        Object rawResult;
        Object messageResult;
        // The error body can be read only once, so call one parser per Response; a second read
        // fails and is handled as an empty body.
        try {
            ResponseBody errorBody = response.errorBody();
            String raw = errorBody != null ? errorBody.string() : null;
            if (raw == null) {
                raw = "";
            }
            rawResult = od.j_2.P0(raw).toString();
        } catch (Throwable failure) {
            rawResult = id.a_2.j(failure);
        }
        String body = (String) (rawResult instanceof kotlin.Result.Failure ? "" : rawResult);
        if (od.j_2.x0(body)) {
            return defaultMessage;
        }
        try {
            ErrorEnvelope errorEnvelope = gson.fromJson(body, ErrorEnvelope.class);
            String envelopeError = errorEnvelope.getError();
            if (envelopeError == null || od.j_2.x0(envelopeError)) {
                String envelopeMessage = errorEnvelope.getMessage();
                if (envelopeMessage == null || od.j_2.x0(envelopeMessage)) {
                    messageResult = defaultMessage;
                } else {
                    messageResult = envelopeMessage;
                }
            } else {
                messageResult = envelopeError;
            }
        } catch (Throwable failure) {
            messageResult = id.a_2.j(failure);
        }
        // This branch returns the raw body text, or the default under the same body test used
        // earlier, instead of an envelope field.
        if (sc.l_2.a(messageResult) != null) {
            return !od.j_2.x0(body) ? body : defaultMessage;
        }
        return (String) messageResult;
    }

    // Returns the error code (or null) and a message
    public static Pair<String, String> parseError(Response<?> response) {
        Object rawResult;
        Object envelopeResult;
        String error;
        String message;
        // code stays null unless an envelope was parsed, and it is read even when another field
        // supplied the message, e.g. {"message":"Expired","code":"E1"} gives ("E1", "Expired").
        String code = null;
        try {
            ResponseBody errorBody = response.errorBody();
            String raw = errorBody != null ? errorBody.string() : null;
            if (raw == null) {
                raw = "";
            }
            rawResult = od.j_2.P0(raw).toString();
        } catch (Throwable failure) {
            rawResult = id.a_2.j(failure);
        }
        if (rawResult instanceof kotlin.Result.Failure) {
            rawResult = "";
        }
        String body = (String) rawResult;
        try {
            envelopeResult = gson.fromJson(body, ErrorEnvelope.class);
        } catch (Throwable failure) {
            envelopeResult = id.a_2.j(failure);
        }
        // A body that is not JSON makes fromJson throw and ends up here as null, so the result is
        // (null, fixed fallback message).
        if (envelopeResult instanceof kotlin.Result.Failure) {
            envelopeResult = null;
        }
        ErrorEnvelope errorEnvelope = (ErrorEnvelope) envelopeResult;
        if (errorEnvelope != null) {
            error = errorEnvelope.getError();
            if (error == null || od.j_2.x0(error)) {
                error = null;
            }
        } else {
            error = null;
        }
        // Unlike parseErrorMessage, the raw body is never used as the message here.
        if (error == null) {
            message = errorEnvelope != null ? errorEnvelope.getMessage() : null;
            if (message == null || od.j_2.x0(message)) {
                message = null;
            }
        } else {
            message = error;
        }
        if (message == null) {
            message = "FORSURE is temporarily unavailable.";
        }
        if (errorEnvelope != null) {
            String envelopeCode = errorEnvelope.getCode();
            if (envelopeCode == null || od.j_2.x0(envelopeCode)) {
                envelopeCode = null;
            }
            code = envelopeCode;
        }
        return new Pair<>(code, message);
    }
}
