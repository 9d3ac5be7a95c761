package yc;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;

/**
 * The Kotlin runtime's RestrictedSuspendLambda under the name that the decompiled files call it by:
 * a restricted suspend lambda with a receiver, so of arity 2, built from its completion alone.
 */
public abstract class h_2 extends RestrictedSuspendLambda {
    protected h_2(Continuation completion) {
        super(2, completion);
    }
}
