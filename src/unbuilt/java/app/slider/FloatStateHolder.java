/*
 * Immutable pairing of a Float that may be null with an n_2 state.
 */
package app.slider;

import l.n_2;

public final class FloatStateHolder {
    public final Float value;
    public final n_2 state;

    public FloatStateHolder(Float f, n_2 state) {
        this.value = f;
        this.state = state;
    }
}
