package app.vpn.state;

/**
 * Adds a keyed get and an argument-free refresh to both supertypes.
 */
public interface ValueSource extends O3.c_2, Readable {
    Object get(Object obj);

    void refresh();
}
