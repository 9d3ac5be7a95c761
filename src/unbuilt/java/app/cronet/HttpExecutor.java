/*
 * Contract for running an HTTP request, streamed or buffered, with a continuation.
 */
package app.cronet;

import http.HttpRequest;

import continuations.ContinuationImpl;

public interface HttpExecutor {
    Object execute(final HttpRequest request, final boolean streaming, final ContinuationImpl continuation);
}
