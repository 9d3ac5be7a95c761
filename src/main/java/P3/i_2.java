package P3;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The Kotlin runtime's FunctionReferenceImpl under the name that the decompiled files call it by:
 * a bound reference passes arity, flags, owner, receiver, name and signature in that order, and the
 * subclasses read the bound receiver as e.
 */
public abstract class i_2 extends FunctionReferenceImpl {
    public final Object e;

    protected i_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.e = null;
    }

    protected i_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.e = receiver;
    }
}
