/*
 * Queued unit of traffic work pairing a RequestType and an amount with a suspend block and a
 * callback; the constructor's cast throws unless block is a SuspendLambda.
 */
package com.alsazo.app.vpn;

public final class TrafficSample {

    public final RequestType type;

    public final long amount;

    public final kotlin.coroutines.jvm.internal.SuspendLambda block;

    public final kotlin.jvm.functions.Function1 callback;

    public TrafficSample(RequestType type, long amount, kotlin.jvm.functions.Function1 block, kotlin.jvm.functions.Function1 callback) {
        this.type = type;
        this.amount = amount;
        this.block = (kotlin.coroutines.jvm.internal.SuspendLambda) block;
        this.callback = callback;
    }
}
