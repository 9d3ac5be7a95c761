/*
 * Holds an atomic reference starting null and a Compose float state built from 0.
 */
package text.input;

import java.util.concurrent.atomic.AtomicReference;

import androidx.compose.runtime.MutableFloatState;

public final class InputStateHolder {
    public final AtomicReference sessionRef = new AtomicReference<>(null);
    public final MutableFloatState alpha = l0.d_2.I(0.0F);
}
