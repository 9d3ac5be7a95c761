/*
 * Declares a protobuf message with a tagType_ field, a custom tag type string, a numeric type
 * taken from a TagType enum, and a value that is either a string or an int. The string and the int
 * share value_, and valueCase_ records which one is present: 3 for string, 4 for int and 0 for
 * neither, matching their field numbers. Static setters write directly into a given instance, and
 * j uses a hashed selector like the other messages in this package.
 */
package ads.events;

import com.google.protobuf.b0_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.c1_2;
import com.google.protobuf.g1_2;
import com.google.protobuf.x_2;
import com.google.protobuf.y_2;
import com.google.protobuf.z_2;

public final class TagInfo extends y_2 {
    public static final int CUSTOM_TAG_TYPE_FIELD_NUMBER = 2;
    public static final int INT_VALUE_FIELD_NUMBER = 4;
    private static volatile c1_2 PARSER;
    public static final int STRING_VALUE_FIELD_NUMBER = 3;
    public static final int TAG_TYPE_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 5;
    private static final c0_2 tagTypeConverter;
    private static final TagInfo DEFAULT_INSTANCE = new TagInfo();
    private int bitField0_;
    private b0_2 tagType_ = z_2.w;
    private String customTagType_ = "";

    public static void setIntValue(TagInfo tagInfo, int value) {
        // Switching to case 4 replaces any string held in value_, because both alternatives share
        // one slot.
        tagInfo.valueCase_ = 4;
        tagInfo.value_ = value;
    }

    public static void setType(TagInfo tagInfo, TagType value) {
        // Calling getClass on a null instance throws NullPointerException, so it works as a null
        // check, and getNumber likewise throws on a null enum.
        tagInfo.getClass();
        tagInfo.type_ = value.getNumber();
    }

    public static void setCustomTagType(TagInfo tagInfo, String value) {
        tagInfo.getClass();
        value.getClass();
        // Sets bit 0 of bitField0_ together with the value, which records that customTagType_ was
        // assigned.
        tagInfo.bitField0_ |= 1;
        tagInfo.customTagType_ = value;
    }

    public static TagInfoBuilder newBuilder() {
        // The cast assumes that i() on the shared default instance returns a TagInfoBuilder, and
        // any other type throws ClassCastException.
        return (TagInfoBuilder) DEFAULT_INSTANCE.i();
    }

    public static void setStringValue(TagInfo tagInfo, String value) {
        tagInfo.getClass();
        tagInfo.valueCase_ = 3;
        tagInfo.value_ = value;
    }

    private int tagTypeMemoizedSerializedSize;
    /**
     * Starts at 0, meaning neither alternative is set, and the two value setters change it to 3 or
     * 4.
     */
    private int valueCase_ = 0;
    private Object value_;
    private int type_;

    @Override
    public final Object j(int i) {
        switch (methoddispatch.HashUtils.hash(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are resolved reflectively and must match the declared fields.
                Object[] os = {"value_", "valueCase_", "bitField0_", "tagType_", "customTagType_", "type_"};
                TagInfo defaultInstance = DEFAULT_INSTANCE;
                return new g1_2(defaultInstance, "", os);
            case 3:
                return new TagInfo();
            case 4:
                return new TagInfoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                c1_2 parser = PARSER;
                if (parser == null) {
                    c1_2 newParser;
                    // Rereading PARSER under the lock ensures that only one x_2 is stored even
                    // when threads race.
                    synchronized (TagInfo.class) {
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new x_2();
                            PARSER = newParser;
                        }
                    }
                    return newParser;
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE already exists from its
        // field declaration when it is registered here.
        tagTypeConverter = new converters.EnumConverter(5);
        y_2.w(TagInfo.class, DEFAULT_INSTANCE);
    }
}
