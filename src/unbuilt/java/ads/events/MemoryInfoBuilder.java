/*
 * Subclass of w_2 whose constructor only forwards its message to the superclass.
 */
package ads.events;

public final class MemoryInfoBuilder extends com.google.protobuf.w_2 {
    public MemoryInfoBuilder(final com.google.protobuf.y_2 protoMessage) {
        super(protoMessage);
    }
}
