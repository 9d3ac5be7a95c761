package com.alsazo.app.vpn;

import diagnostics.ResourceHandle;

import kotlin.Unit;

/** Closes a resumed value whose continuation was cancelled. */
public final class CloseResourceFunction implements kotlin.jvm.functions.Function3 {
    public static final CloseResourceFunction INSTANCE = new CloseResourceFunction();

    @Override
    public final Object b(Object unused, Object value, Object unused2) {
        ((ResourceHandle) value).close();
        return Unit.INSTANCE;
    }
}
