package text.input;

import java.util.concurrent.atomic.AtomicReference;

import app.ads2.b1_2;

public final class InputStateHolder {
    /**
     * sessionRef starts null and alpha starts at 0.0.
     */
    public final AtomicReference sessionRef = new AtomicReference<>(null);
    public final b1_2 alpha = l0.d_2.I(0.0F);
}
