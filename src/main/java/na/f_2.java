package na;

/**
 * A message parsed from its JSON form: the event type and its data, which is empty when the
 * message carries none. R8 placed this value class under this name.
 */
public final class f_2 {
    public final String eventType;
    public final String data;

    public f_2(String eventType, String data) {
        this.eventType = eventType;
        this.data = data;
    }

    @Override
    public String toString() {
        return "Event(eventType=" + eventType + ", data=" + data + ")";
    }
}
