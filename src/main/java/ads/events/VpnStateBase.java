/*
 * Final protobuf-lite Builder subclass that passes the given message to its superclass
 * constructor.
 */
package ads.events;

public final class VpnStateBase extends com.google.protobuf.GeneratedMessageLite.Builder {
    public VpnStateBase(com.google.protobuf.GeneratedMessageLite builderBase) {
        super(builderBase);
    }
}
