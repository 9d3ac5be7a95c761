/*
 * Runs an HttpRequest on a Cronet engine and bridges Cronet's callbacks back into a suspended
 * caller. execute wraps the caller's continuation in a cancellable continuation and hands it, with
 * an optional pipe and a shared completion flag, to a ConnectionPhase callback that Cronet invokes
 * on the dispatcher's executor. It builds the URL, headers, body, method and priority, registers
 * cancellation of the Cronet request, starts it, and returns the cancellable continuation's
 * result. parseContentLength serves the callback when it builds the response.
 */
package app.cronet;

import java.io.PipedOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import text.Charsets;

import text.NumberParsing;

import text.StringUtils;

import org.chromium.net.CronetEngine;
import org.chromium.net.UploadDataProviders;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

import coroutines.CancellableContinuationImpl;

import coroutines.ExecutorsKt;

import dispatching.DispatcherHolder;

import continuations.ContinuationImpl;

import interception.ContinuationInterception;

import http.HttpRequest;
import http.HttpMethod;

public final class CronetHttpClient implements HttpExecutor
{
    public final CronetEngine engine;
    public final DispatcherHolder dispatchers;
    
    public CronetHttpClient(final CronetEngine engine, final DispatcherHolder dispatchers) {
        this.engine = engine;
        this.dispatchers = dispatchers;
    }
    
    /**
     * Returns the value of the Content-Length header, or -1 if it is missing or not a number.
     */
    public static final long parseContentLength(final CronetHttpClient client, final UrlResponseInfo info) {
        // Only the exact key "Content-Length" and only its first value are read. For example,
        // "512" gives 512 and "abc" gives -1.
        final List<String> values = info.getAllHeaders().get("Content-Length");
        if (values != null) {
            final String first = values.get(0);
            if (first != null) {
                final Long length = NumberParsing.toLongOrNull(first);
                if (length != null) {
                    return length;
                }
            }
        }
        return -1L;
    }
    
    @Override
    public final Object execute(final HttpRequest httpRequest, final boolean streaming, final ContinuationImpl continuation) {
        // A pipe exists only in streaming mode; the callback closes it once the body completes.
        final PipedOutputStream pipe = streaming ? new PipedOutputStream() : null;
        // Completion flag shared with the callback, so the continuation is resumed at most once.
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        final CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, ContinuationInterception.intercepted(continuation));
        cancellable.initCancellability();
        final CronetHttpClient cronetHttpClient = this;
        final ConnectionPhase connectionPhase = new ConnectionPhase(streaming, pipe, atomicBoolean, cancellable, cronetHttpClient);
        final String baseUrl = httpRequest.baseUrl;
        final HttpMethod method = httpRequest.method;
        final UrlRequest.Builder builder = engine.newUrlRequestBuilder(StringUtils.removeSuffix(StringUtils.trim(baseUrl, '/') + "/" + StringUtils.trim(httpRequest.path, '/'), "/"), connectionPhase, ExecutorsKt.asExecutor(dispatchers.dispatcher));
        // Each value of a header is added as its own entry, so multi-valued headers are sent
        // repeatedly.
        for (final Map.Entry entry : (Set<Map.Entry>)httpRequest.headers.entrySet()) {
            final String name = (String)entry.getKey();
            final Iterator<String> iterator2 = ((List<String>)entry.getValue()).iterator();
            while (iterator2.hasNext()) {
                builder.addHeader(name, iterator2.next());
            }
        }
        // Only POST uploads a body. A byte array is sent as is, a String is encoded as UTF-8, and
        // anything else, including null, becomes an empty upload.
        if (method == HttpMethod.POST) {
            final Object body = httpRequest.body;
            byte[] bytes;
            if (body instanceof byte[]) {
                bytes = (byte[])body;
            }
            else if (body instanceof String) {
                final byte[] encoded = ((String)body).getBytes(Charsets.UTF_8);
                bytes = encoded;
            }
            else {
                bytes = new byte[0];
            }
            builder.setUploadDataProvider(UploadDataProviders.create(bytes), ExecutorsKt.asExecutor(dispatchers.dispatcher));
        }
        builder.setHttpMethod(method.toString());
        // Request priority 0, 1 and 2 map to Cronet's highest, medium and low; anything else to lowest.
        int n = 1;
        switch (httpRequest.priority) {
            case 0: {
                n = 4;
                break;
            }
            case 1: {
                n = 3;
                break;
            }
            case 2: {
                n = 2;
                break;
            }
        }
        final UrlRequest urlRequest = builder.setPriority(n).build();
        // Cancellation is registered before start, so cancelling the waiting coroutine cancels the
        // Cronet request through kind 0 of ResumeAction.
        cancellable.invokeOnCancellation(new ResumeAction(0, urlRequest));
        urlRequest.start();
        final Object result = cancellable.getResult();
        return result;
    }
}
