/*
 * Frame that resumes HandshakeClient.performHandshake after a suspension, holding only the result
 * and the resume label.
 */
package app.events.server;

import coroutine.context.Resumable;
import coroutine.impl.ContinuationFrame;

public final class OwnerCallContinuation extends ContinuationFrame {
    public Object result;
    public int resumeLabel;
    public final HandshakeClient owner;

    public OwnerCallContinuation(HandshakeClient handshakeClient, Resumable completion) {
        super(completion);
        this.owner = handshakeClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marking the label's sign bit routes the re-entered call to its saved state.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.performHandshake(null, this);
    }
}
