package ads.events;

public final class AdRevenueEventBuilder extends com.google.protobuf.w_2 {
    public AdRevenueEventBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
