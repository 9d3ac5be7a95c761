/*
 * Holds the suspended state of UiHelpers.runPollingSequence between resumptions: two millisecond
 * values, a list and its iterator, three actions, the last result and the resume label.
 */
package com.alsazo.app.vpn;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import ui.UiHelpers;

public final class BatchContinuation extends ContinuationImpl {
    public long firstMillis;
    public long secondMillis;
    public List items;
    public Iterator iterator;
    public Object result;
    public Function0 firstAction;
    public Function0 secondAction;
    public Function0 thirdAction;
    public int label;

    public BatchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // frame as resumed, so the callee restores its locals from these fields rather than from
        // its arguments.
        this.label |= Integer.MIN_VALUE;
        return UiHelpers.runPollingSequence(null, 0L, 0L, null, null, null, this);
    }
}
