/*
 * Suspension frame for RpcSession.dispatchEvents, keeping its byte buffer, chunk iterator, index,
 * channel cursor and callback so iteration over chunks can continue where it stopped.
 */
package app.events.server;

import app.channels.ChannelCursor;
import app.rpc.RpcSession;

import coroutine.impl.ContinuationFrame;

import functions.BinaryFunction;

import java.util.Iterator;

public final class SendChunksContinuation extends ContinuationFrame {
    public byte[] buffer;
    public Iterator chunks;
    public int index;
    public Object result;
    public ChannelCursor writer;
    public BinaryFunction function;
    public int resumeLabel;
    public final RpcSession owner;

    public SendChunksContinuation(RpcSession rpcSession, ContinuationFrame completion) {
        super(completion);
        this.owner = rpcSession;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call below as a resume, so dispatchEvents restores these fields instead of
        // reading its null arguments.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.dispatchEvents(null, null, this);
    }
}
