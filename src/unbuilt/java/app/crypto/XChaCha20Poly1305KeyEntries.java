/*
 * Creates four static objects for the XChaCha20Poly1305 key type once, when the class is first
 * loaded, so reading any field runs the whole static block. The type URL is converted once and
 * shared by the second and fourth objects.
 */
package app.crypto;

/**
 * Static entries registered for the XChaCha20Poly1305 key type URL.
 */
public abstract class XChaCha20Poly1305KeyEntries {
    public static final g8.k_2 xChaChaKeyManager;
    public static final g8.j_2 xChaChaKeyTypeManager;
    public static final g8.b_2 aeadPrimitiveWrapper;
    public static final g8.a_2 xChaChaKeyTemplate;

    static {
        n8.a_2 typeUrl = g8.t_2.b("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        xChaChaKeyManager = new g8.k_2(a8.y_2.class);
        xChaChaKeyTypeManager = new g8.j_2(typeUrl);
        aeadPrimitiveWrapper = new g8.b_2(a8.x_2.class);
        xChaChaKeyTemplate = new g8.a_2(typeUrl, new a8.l_2(4));
    }
}
