/*
 * Message class holding an int version, an entry-point string, a list of additional files and a
 * type string, with field numbers 1 to 4. A single default instance is created when the class
 * loads. The dispatch method j returns that instance, new instances, a builder built from it, a
 * field-layout description and a lazily created parser. The getters read the fields directly.
 */
package ads.events;

import util.HashUtils;

public final class BundleManifest extends com.google.protobuf.y_2 {
    /**
     * Field numbers 1 to 4 follow the same order as the field names listed in dispatch case 2.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int ENTRY_POINT_FIELD_NUMBER = 2;
    public static final int ADDITIONAL_FILES_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 4;
    private static final BundleManifest DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.c1_2 PARSER;
    private int version_;
    private String entryPoint_;
    private com.google.protobuf.e0_2 additionalFiles_;
    private String type_;

    static {
        // The default instance must be assigned before it is passed on, because getDefaultInstance
        // and dispatch cases 2, 4 and 5 all read it.
        DEFAULT_INSTANCE = new BundleManifest();
        com.google.protobuf.y_2.w(BundleManifest.class, DEFAULT_INSTANCE);
    }

    public BundleManifest() {
        // Strings start empty, not null, so a new instance returns "" from getEntryPoint and
        // getType and 0 from getVersion.
        this.entryPoint_ = "";
        this.additionalFiles_ = com.google.protobuf.f1_2.w;
        this.type_ = "";
    }

    public static BundleManifest getDefaultInstance() {
        return BundleManifest.DEFAULT_INSTANCE;
    }

    public final String getEntryPoint() {
        return this.entryPoint_;
    }

    public final String getType() {
        return this.type_;
    }

    public final int getVersion() {
        return this.version_;
    }

    // Protobuf-lite runtime dispatch, selected by method index.
    @Override
    public final Object j(final int n) {
        switch (HashUtils.ordinal(n)) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return new com.google.protobuf.g1_2(BundleManifest.DEFAULT_INSTANCE, "", new Object[]{"version_", "entryPoint_", "additionalFiles_", "type_",});
            }
            case 3: {
                return new BundleManifest();
            }
            case 4: {
                return new BundleManifestBuilder(BundleManifest.DEFAULT_INSTANCE);
            }
            case 5: {
                return BundleManifest.DEFAULT_INSTANCE;
            }
            case 6: {
                com.google.protobuf.c1_2 parser;
                // Double-checked locking: the volatile read lets most calls skip the lock, and the
                // second check inside it stops two racing threads from each storing a parser.
                if ((parser = BundleManifest.PARSER) == null) {
                    synchronized (BundleManifest.class) {
                        if ((parser = BundleManifest.PARSER) == null) {
                            parser = new com.google.protobuf.x_2();
                            BundleManifest.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }

    public final com.google.protobuf.e0_2 getAdditionalFiles() {
        return this.additionalFiles_;
    }
}
