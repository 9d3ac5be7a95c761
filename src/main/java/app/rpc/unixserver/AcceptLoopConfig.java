/*
 * Value holder for an accept loop's settings: a log tag, a supplier that reports whether a fast
 * close was requested, and an optional cancel callback. equals, hashCode and toString use these
 * three plus a fixed 100 ms backoff that has no field.
 */
package app.rpc.unixserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import support.HashHelper;

public final class AcceptLoopConfig {
    public final Function0<Boolean> fastCloseRequested;
    public final Function0 onCancelled;
    public final String tag;

    public AcceptLoopConfig(String string, Function0 nullaryFunction,  Function0 nullaryFunction2) {
        this.tag = string;
        this.fastCloseRequested = nullaryFunction;
        this.onCancelled = nullaryFunction2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AcceptLoopConfig)) {
            return false;
        }
        object = (AcceptLoopConfig)object;
        if (!this.tag.equals(((AcceptLoopConfig)object).tag)) {
            return false;

        }
        if (!this.fastCloseRequested.equals(((AcceptLoopConfig)object).fastCloseRequested)) {
            return false;
        }
        // onCancelled may be null, and areEqual treats two nulls as equal; tag and
        // fastCloseRequested are compared with their own equals.
        return Intrinsics.areEqual(this.onCancelled, ((AcceptLoopConfig)object).onCancelled);
    }

    @Override
    public final int hashCode() {
        // The constant 100L is the fixed backoff shown by toString; a null onCancelled adds 0.
        return (HashHelper.combineLong(this.tag.hashCode() * 31, 31, 100L) + this.fastCloseRequested.hashCode()) * 31 + (this.onCancelled == null ? 0 : this.onCancelled.hashCode());
    }

    @Override
    public final String toString() {
        return "AcceptLoopConfig(tag=" + this.tag + ", acceptBackoffMs=100, isFastCloseRequested=" + this.fastCloseRequested + ", onCancelled=" + this.onCancelled + ")";
    }
}
