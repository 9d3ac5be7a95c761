/*
 * Frame that carries ServiceHelper.registerEventsClient across suspensions, saving the socket, the
 * FrameChannel request and the resumed result.
 */
package app.events.server;

import app.statesync.ServiceHelper;

import android.net.LocalSocket;

import coroutine.impl.ContinuationFrame;

import ipc.FrameChannel;

public final class HandleClientContinuation extends ContinuationFrame {
    public LocalSocket socket;
    public FrameChannel request;
    public Object result;
    public int resumeLabel;
    public final ServiceHelper owner;

    public HandleClientContinuation(ServiceHelper serviceHelper, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.owner = serviceHelper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, registerEventsClient treats the call as a resume and ignores the
        // null argument.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.registerEventsClient(null, this);
    }
}
