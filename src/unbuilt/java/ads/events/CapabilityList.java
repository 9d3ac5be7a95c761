/*
 * Protobuf lite message holding one repeated field of Capability values, stored as raw ints. The
 * static helper makes the list writable before appending, and reads go through an adapter that
 * turns the ints back into enum constants. j answers the runtime's requests for schema info, new
 * instances, builders, the default instance and a shared parser.
 */
package ads.events;

import com.google.protobuf.Internal.IntList;
import com.google.protobuf.b_2;
import com.google.protobuf.Internal.ListAdapter.Converter;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal.ListAdapter;
import com.google.protobuf.g1_2;
import com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.z_2;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import app.telemetry.ProtoHelper;
import util.HashUtils;

public final class CapabilityList extends GeneratedMessageLite {
    public static final int CAPABILITIES_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int capabilitiesMemoizedSerializedSize;
    /**
     * Shared by every list view and handed to the adapter in getCapabilitiesList so that stored
     * ints are read back as Capability values.
     */
    private static final Converter capabilities_converter_ = new ProtoHelper(6);
    private static final CapabilityList DEFAULT_INSTANCE = new CapabilityList();
    /**
     * Starts as the shared empty list, which is not writable, so addAllCapabilities must replace
     * it with a copy before adding.
     */
    private IntList capabilities_ = com.google.protobuf.GeneratedMessageLite.emptyIntList();

    static {
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(CapabilityList.class, DEFAULT_INSTANCE);
    }

    public static CacheEventBuilder newBuilder() {
        return (CacheEventBuilder) DEFAULT_INSTANCE.i();
    }

    /**
     * Appends the wire number of each element in iteration order. An UNRECOGNIZED element makes
     * a() throw, and the elements before it stay added.
     */
    public static void addAllCapabilities(CapabilityList capabilityList, Iterable iterable) {
        IntList capabilities = capabilityList.capabilities_;
        // Replace an immutable list with a mutable copy of larger capacity
        if (!((b_2) capabilities).t) {
            int size = capabilities.size();
            // The new capacity doubles the current size, or is 10 for an empty list; for example,
            // 3 stored values give a copy with room for 6.
            int capacity = size == 0 ? 10 : size * 2;
            z_2 intList = (z_2) capabilities;
            if (capacity < intList.v) {
                throw new IllegalArgumentException();
            }
            capabilityList.capabilities_ = new z_2(Arrays.copyOf(intList.u, capacity), intList.v, true);
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            z_2 mutableCapabilities = (z_2) capabilityList.capabilities_;
            mutableCapabilities.b(((Capability) it.next()).a());
        }
    }

    /**
     * Wraps the stored ints instead of copying them, so values appended later show up in a view
     * taken earlier.
     */
    public final List getCapabilitiesList() {
        return new ListAdapter(this.capabilities_, capabilities_converter_);
    }

    /**
     * Dispatches on the ordinal derived from i to return one of the following: a constant byte 1,
     * null, the schema info, a fresh message, a builder, the default instance or the parser. Any
     * other ordinal throws UnsupportedOperationException.
     */
    @Override
    public final Object j(int i) {
        switch (HashUtils.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The object array names the single field that the runtime binds to this class.
                return new g1_2(DEFAULT_INSTANCE, "", new Object[]{"capabilities_"});
            case 3:
                return new CapabilityList();
            case 4:
                return new CacheEventBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER ensures only one parser is stored,
                // even when several threads ask for it at once on first use.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CapabilityList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
