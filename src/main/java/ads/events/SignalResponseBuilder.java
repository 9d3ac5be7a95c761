package ads.events;

/** Builder for a generated message. */
public final class SignalResponseBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
  /**
   * Creates a builder for the given message.
   * @param instance The message instance to build from.
   */
  public SignalResponseBuilder(com.google.protobuf.GeneratedMessageLite instance) {
    super(instance);
  }
}
