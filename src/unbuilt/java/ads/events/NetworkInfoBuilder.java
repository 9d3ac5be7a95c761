/*
 * Builder extending w_2; its single constructor just passes the message upward.
 */
package ads.events;

public final class NetworkInfoBuilder extends com.google.protobuf.w_2 {
    public NetworkInfoBuilder(final com.google.protobuf.y_2 protoMessage) {
        super(protoMessage);
    }
}
