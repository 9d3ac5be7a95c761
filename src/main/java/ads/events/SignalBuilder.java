package ads.events;

/** Builder for a generated message. */
public final class SignalBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  /**
   * Creates a builder for the given message.
   * @param instance The message instance to build from.
   */
  public SignalBuilder(com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }
}
