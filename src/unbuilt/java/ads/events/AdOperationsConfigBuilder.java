/*
 * Adds no members and only hands the given default instance to its superclass constructor.
 */
package ads.events;

public final class AdOperationsConfigBuilder extends com.google.protobuf.w_2 {
    public AdOperationsConfigBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
