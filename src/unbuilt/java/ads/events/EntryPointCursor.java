/*
 * Pairs an entry-point number with an opaque byte cursor as a protobuf lite message. It declares
 * no accessors, so its fields are reached through the dispatch that j serves. That dispatch gives
 * the two field names, new instances, a builder around the default, the shared default and a
 * lazily created parser.
 */
package ads.events;

public final class EntryPointCursor extends com.google.protobuf.GeneratedMessageLite {
    public static final int CURSOR_FIELD_NUMBER = 2;
    public static final int ENTRY_POINT_FIELD_NUMBER = 1;
    private static volatile com.google.protobuf.Parser PARSER;
    private static final EntryPointCursor DEFAULT_INSTANCE = new EntryPointCursor();
    /**
     * There is no presence word, so an entry point of 0 cannot be told apart from an unset one.
     */
    private int entryPoint_ = 0;
    /**
     * Starts as an empty byte string, never null.
     */
    private com.google.protobuf.ByteString cursor_ = com.google.protobuf.ByteString.EMPTY;

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EntryPointCursor.class, DEFAULT_INSTANCE);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object j(int methodId) {
        switch (MethodDispatch.HashUtils.indexOf(methodId)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Unlike the other messages, there is no bitField0_ entry, matching the absence of
                // presence bits.
                Object[] objects = {"entryPoint_", "cursor_"};
                EntryPointCursor entryPointCursor = DEFAULT_INSTANCE;
                return new com.google.protobuf.RawMessageInfo(entryPointCursor, "", objects);
            case 3:
                return new EntryPointCursor();
            case 4:
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking, as in the other messages, so only one parser is ever
                // stored.
                com.google.protobuf.Parser localParser = PARSER;
                if (localParser == null) {
                    synchronized (EntryPointCursor.class) {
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
}
