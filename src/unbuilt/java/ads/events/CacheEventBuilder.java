package ads.events;

public final class CacheEventBuilder extends com.google.protobuf.w_2 {
    public CacheEventBuilder(final com.google.protobuf.y_2 protoMessage) {
        super(protoMessage);
    }
}
