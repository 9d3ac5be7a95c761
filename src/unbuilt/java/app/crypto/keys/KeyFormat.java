/*
 * Protobuf message with two int fields, keySize_ as field 2 and version_ as field 3, built on the
 * shaded protobuf runtime that Tink bundles. The static block registers DEFAULT_INSTANCE through
 * v_2.v. k answers the runtime's requests with message info built from the field-name array, a new
 * instance, a builder, the default instance or a shared parser. newBuilder and parseFrom both
 * start from DEFAULT_INSTANCE.
 */
package app.crypto.keys;

public final class KeyFormat extends com.google.crypto.tink.shaded.protobuf.v_2 {

    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    /**
     * Created on first request under a lock on KeyFormat.class with a second check inside, so
     * threads that race end up sharing one parser. volatile makes the published reference visible
     * to them.
     */
    private static volatile com.google.crypto.tink.shaded.protobuf.W_2 PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();
    // The protobuf runtime finds these fields by name.
    private int keySize_;
    private int version_;

    /**
     * Writes the field directly with no checks, so any int, including a negative one, is kept.
     */
    public static void setKeySize(KeyFormat keyFormat, int value) {
        keyFormat.keySize_ = value;
    }

    @Override
    public final Object k(int methodToInvoke) {
        // Any value that l.j_2.c maps outside 0 to 6 throws UnsupportedOperationException.
        switch (l.j_2.c(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"keySize_", "version_"};
                return new com.google.crypto.tink.shaded.protobuf.a0_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new KeyFormat();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                com.google.crypto.tink.shaded.protobuf.W_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.crypto.tink.shaded.protobuf.u_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.j();

    }

    public static KeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.h_2 data,
            com.google.crypto.tink.shaded.protobuf.n_2 extensionRegistry)
            throws com.google.crypto.tink.shaded.protobuf.B_2 {
        return (KeyFormat) com.google.crypto.tink.shaded.protobuf.v_2.t(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    static {
        com.google.crypto.tink.shaded.protobuf.v_2.v(KeyFormat.class, DEFAULT_INSTANCE);
    }

    public final int getKeySize() {
        return this.keySize_;
    }

}
