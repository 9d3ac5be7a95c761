/*
 * No-argument supplier that returns null on every call; the two shared instances differ only in
 * kind.
 */
package app.session;

import functions.NullaryFunction;

public final class NullSupplier implements NullaryFunction {
    public static final NullSupplier NULL_FIRST;
    public static final NullSupplier NULL_SECOND;
    public final int kind;

    static {
        NULL_FIRST = new NullSupplier(0);
        NULL_SECOND = new NullSupplier(1);
    }

    public NullSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Both branches return null, so kind changes nothing invoke returns.
        switch (this.kind) {
            case 0: {
                return null;
            }
            default: {
                return null;
            }
        }
    }
}
