package com.alsazo.app.vpn;

public final class TrafficSample {

    public final RequestType type;

    public final long amount;

    public final yc.i_2 block;

    public final fd.c_2 callback;

    public TrafficSample(RequestType type, long amount, fd.c_2 block, fd.c_2 callback) {
        this.type = type;
        this.amount = amount;
        // The cast throws ClassCastException if block is not of that type.
        this.block = (yc.i_2) block;
        this.callback = callback;
    }
}
