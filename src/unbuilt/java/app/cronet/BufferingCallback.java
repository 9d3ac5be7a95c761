/*
 * Buffers a Cronet response body in memory and turns Cronet's callback sequence into one
 * resumption of a waiting request. onResponseStarted allocates a single direct buffer and starts
 * reading. Each onReadCompleted drains that buffer into the in-memory body and asks Cronet for the
 * next chunk. onSucceeded builds the HttpResponse and resumes the continuation. It relies on the
 * concrete subclass being a ConnectionPhase, whose streaming flag, pipe, completion flag,
 * continuation and client it reads.
 */
package app.cronet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.List;
import java.util.Map;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

import core.FailureResult;
import core.Result;
import core.Unit;

import results.ResultKt;

import http.HttpResponse;

/**
 * Collects the response body in memory and resumes the waiting request once it has completed.
 */
public abstract class BufferingCallback extends UrlRequest.Callback {

	/**
	 * Holds every chunk received so far; onSucceeded copies it out as the final body.
	 */
	public final ByteArrayOutputStream body = new ByteArrayOutputStream();

	/**
	 * Channel over body, so chunks can be written straight from a ByteBuffer.
	 */
	public final WritableByteChannel bodyChannel = Channels.newChannel(body);

	@Override
	public void onReadCompleted(final UrlRequest request,
								final UrlResponseInfo info,
								final ByteBuffer byteBuffer) throws IOException {
		((Buffer)byteBuffer).flip();
		Object f;
		try {
			this.bodyChannel.write(byteBuffer);
			((Buffer)byteBuffer).clear();
			request.read(byteBuffer);
			f = Unit.INSTANCE;
		}
		catch (final Throwable t) {
			// Any throwable from the write or the next read ends up here, and the request is then
			// cancelled and reported through onFailed with a null exception.
			f = ResultKt.createFailure(t);
		}
		if (Result.exceptionOrNull(f) != null) {
			request.cancel();
			this.onFailed(request, info, (CronetException)null);
		}
	}

	@Override
	public final void onRedirectReceived(final UrlRequest request, final UrlResponseInfo info, final String s) {
		// Every redirect is followed; no redirect is rejected here.
		request.followRedirect();
	}

	@Override
	public final void onResponseStarted(final UrlRequest request, final UrlResponseInfo info) {
		// A 16384-byte direct buffer is shared by all reads of this response.
		final ByteBuffer allocateDirect = ByteBuffer.allocateDirect(16384);
		request.read(allocateDirect);
	}

	@Override
	public final void onSucceeded(final UrlRequest request, final UrlResponseInfo info)
			throws IOException {
		Object f;
		try {
			f = this.body.toByteArray();
		}
		catch (final Throwable t) {
			f = ResultKt.createFailure(t);
		}
		if (!(f instanceof FailureResult)) {
			final byte[] array = (byte[])f;
			final ConnectionPhase connectionPhase = (ConnectionPhase)this;
			if (connectionPhase.streaming) {
				// In streaming mode the pipe is closed when the body completes, so a reader sees
				// end of stream.
				final PipedOutputStream pipe = connectionPhase.pipe;
				if (pipe != null) {
					pipe.close();
				}
			}
			// Resume only once, even if the callback is reached again.
			if (!connectionPhase.completed.getAndSet(true)) {
				final int httpStatusCode = info.getHttpStatusCode();
				final Map<String, List<String>> allHeaders = info.getAllHeaders();
				final String url = info.getUrl();
				final String negotiatedProtocol = info.getNegotiatedProtocol();
				connectionPhase.continuation.resumeWith(
						 new HttpResponse(array, httpStatusCode, allHeaders, url, negotiatedProtocol, "cronet",
								CronetHttpClient.parseContentLength(connectionPhase.client, info)));
			}
		}
		final Throwable failure = Result.exceptionOrNull(f);
		if (failure != null) {
			this.onFailed(request, info, (CronetException)null);
		}
	}
}
