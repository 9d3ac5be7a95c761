package runtime;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The Kotlin runtime's FunctionReferenceImpl under the name that the decompiled files call it by:
 * a bound reference passes arity, flags, owner, receiver, name and signature in that order.
 */
public abstract class FunctionReferenceBase extends FunctionReferenceImpl {
    protected FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
