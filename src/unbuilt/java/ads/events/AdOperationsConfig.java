/*
 * Holds one optional AdOperations message as a protobuf lite message. Its j method serves the
 * runtime's dispatch requests: it reports the message as initialized, lists its fields, makes new
 * instances and builders, and lazily creates one shared parser. getAdOperations reads the single
 * message field and falls back to AdOperations' default instance when the field is unset, so
 * callers never get null from it.
 */
package ads.events;

public final class AdOperationsConfig extends com.google.protobuf.GeneratedMessageLite {
    public static final int AD_OPERATIONS_FIELD_NUMBER = 6;
    private static volatile com.google.protobuf.Parser PARSER;
    /**
     * One shared default, registered in the static block and handed out by getDefaultInstance and
     * dispatch case 5.
     */
    private static final AdOperationsConfig DEFAULT_INSTANCE = new AdOperationsConfig();
    /**
     * Stays null until a value is written; getAdOperations hides that null.
     */
    private AdOperations adOperations_;
    private int bitField0_;

    static {
        // Registering at class load ties the default instance to this class before any dispatch
        // call can ask for it.
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(AdOperationsConfig.class, DEFAULT_INSTANCE);
    }

    public static AdOperationsConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object j(int methodId) {
        // Each case answers one request, picked by the index MethodDispatch.HashUtils.indexOf
        // returns for methodId; an index outside 0 to 6 throws UnsupportedOperationException.
        switch (MethodDispatch.HashUtils.indexOf(methodId)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The names must match the Java fields exactly, so renaming a field without
                // updating this array breaks the field mapping.
                Object[] objects = {"bitField0_", "adOperations_"};
                AdOperationsConfig adOperationsConfig = DEFAULT_INSTANCE;
                return new com.google.protobuf.RawMessageInfo(adOperationsConfig, "", objects);
            case 3:
                return new AdOperationsConfig();
            case 4:
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads from each creating one.
                com.google.protobuf.Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (AdOperationsConfig.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            localParser = new com.google.protobuf.x_2();
                            PARSER = localParser;
                        }
                    }
                }
                return localParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final AdOperations getAdOperations() {
        AdOperations adOperations = this.adOperations_;
        // On a new AdOperationsConfig, adOperations_ is null, so this returns
        // AdOperations.getDefaultInstance() instead.
        return adOperations == null ? AdOperations.getDefaultInstance() : adOperations;
    }
}
