/*
 * Holds five asset load and caching statistics as a protobuf lite message, with one presence bit
 * per field in bitField0_. The static setters change a message in place and mark that field's bit.
 * j maps an index from HashUtils.getMethodIndex to one of several results: the field-name table, a
 * new message, a builder, the shared default instance, or a lazily created parser.
 */
package ads.events;

import util.HashUtils;

public final class AssetLoadStats extends com.google.protobuf.y_2 {
    public static final int CACHED_ASSET_SIZE_BYTES_FIELD_NUMBER = 3;
    public static final int CACHE_HIT_FIELD_NUMBER = 2;
    public static final int CACHING_TIME_MS_FIELD_NUMBER = 4;
    public static final int LOAD_TIME_MS_FIELD_NUMBER = 1;
    public static final int MANDATORY_FILES_REQUESTED_FIELD_NUMBER = 5;
    private static volatile com.google.protobuf.c1_2 PARSER;
    private static final AssetLoadStats DEFAULT_INSTANCE;
    /**
     * Presence bits: the setter for field number n ORs in 1 << (n − 1), so field 3 sets 4 and
     * field 5 sets 16.
     */
    private int bitField0_;
    private boolean cacheHit_;
    private long cachedAssetSizeBytes_;
    private long cachingTimeMs_;
    private long loadTimeMs_;
    private int mandatoryFilesRequested_;

    static {
        AssetLoadStats defaultInstance = new AssetLoadStats();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.y_2.w(AssetLoadStats.class, defaultInstance);
    }

    /**
     * Changes the passed message directly. Writing false still marks field 2 present through bit
     * 2, so presence is tracked apart from the value.
     */
    public static void setCacheHit(AssetLoadStats builder, boolean value) {
        builder.bitField0_ |= 2;
        builder.cacheHit_ = value;
    }

    public static void setCachedAssetSizeBytes(AssetLoadStats builder, long value) {
        builder.bitField0_ |= 4;
        builder.cachedAssetSizeBytes_ = value;
    }

    public static void setCachingTimeMs(AssetLoadStats builder, long value) {
        builder.bitField0_ |= 8;
        builder.cachingTimeMs_ = value;
    }

    public static void setMandatoryFilesRequested(AssetLoadStats builder, int value) {
        builder.bitField0_ |= 16;
        builder.mandatoryFilesRequested_ = value;
    }

    /**
     * The cast succeeds only if i() on the default instance returns an AssetLoadStatsBuilder; any
     * other type throws ClassCastException.
     */
    public static AssetLoadStatsBuilder newBuilder() {
        return (AssetLoadStatsBuilder) DEFAULT_INSTANCE.i();
    }

    /**
     * Field 1's bit is 1. The OR is idempotent, so repeated calls only overwrite the value.
     */
    public static void setLoadTimeMs(AssetLoadStats builder, long value) {
        builder.bitField0_ |= 1;
        builder.loadTimeMs_ = value;
    }

    @Override
    public final Object j(int methodToInvoke) {
        switch (HashUtils.getMethodIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names run bitField0_ first, then fields 1 to 5 in field-number order, the same
                // order as the presence bits.
                Object[] objects = {
                    "bitField0_",
                    "loadTimeMs_",
                    "cacheHit_",
                    "cachedAssetSizeBytes_",
                    "cachingTimeMs_",
                    "mandatoryFilesRequested_",
                };
                return new com.google.protobuf.g1_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AssetLoadStats();
            case 4:
                return new AssetLoadStatsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips the lock once PARSER is set. The re-read under the class
                // lock stops two racing threads from each creating a parser.
                com.google.protobuf.c1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (AssetLoadStats.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.x_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
