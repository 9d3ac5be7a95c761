package ads.events;

/** Default entry for a string to uint32 map field. */
public abstract class MapEntryDefaults {

  public static final com.google.protobuf.s0_2 defaultEntry;

  static {
    com.google.protobuf.c2_2 keyType = com.google.protobuf.g2_2.STRING;
    com.google.protobuf.g2_2 valueType = com.google.protobuf.g2_2.UINT32;
    Integer defaultValue = 0;
    defaultEntry = new com.google.protobuf.s0_2(keyType, valueType, defaultValue);
  }
}
