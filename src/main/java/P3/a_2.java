package P3;

import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * The Kotlin runtime's AdaptedFunctionReference under the name that the decompiled files call it by:
 * the subclasses pass arity, flags, owner, receiver, name and signature in that order and read the
 * bound receiver as d.
 */
public abstract class a_2 extends AdaptedFunctionReference {
    public final Object d;

    protected a_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.d = receiver;
    }
}
