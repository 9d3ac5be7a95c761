/*
 * Converts OkResult to and from a kotlinx.serialization format through a fixed descriptor of four
 * elements: ok, epoch, sessionId and stateVersion at indices 0 to 3. Decoding collects the
 * elements in any order into local variables and a seen bitmask. It then lets OkResult's bitmask
 * constructor apply the defaults and reject a missing ok. Encoding always writes ok, and writes
 * each optional element only when it is set or when the encoder asks for defaults.
 */
package ipc;

public final class OkResultSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final OkResultSerializer INSTANCE = new OkResultSerializer();

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The count of 4 must equal the number of addElement calls below. Their order fixes the
        // indices that deserialize, serialize and childSerializers rely on, and a true flag marks
        // an element optional.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lanlevio.basevpn.vpn.internal.ipc.common.OkResult", INSTANCE, 4);
        serialDescriptor.addElement("ok", false);
        serialDescriptor.addElement("epoch", true);
        serialDescriptor.addElement("sessionId", true);
        serialDescriptor.addElement("stateVersion", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
        Object sessionId = null;
        boolean ok = false;
        Object epoch = null;
        Object stateVersion = null;
        boolean reading = true;
        int seen = 0;
        // Loops until decodeElementIndex returns -1, the end of the structure. Each known index
        // sets its own bit, so the values 1, 2, 4 and 8 must stay in step with OkResult's
        // constructor.
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                ok = composite.decodeBooleanElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                epoch = composite.decodeNullableSerializableElement(desc, 1, kotlinx.serialization.internal.LongSerializer.INSTANCE, epoch);
                seen |= 2;
            } else if (index == 2) {
                sessionId = composite.decodeNullableSerializableElement(desc, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, sessionId);
                seen |= 4;
            } else {
                if (index != 3) {
                    // Any other index stops decoding with UnknownFieldException instead of being
                    // skipped.
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
                stateVersion = composite.decodeNullableSerializableElement(desc, 3, kotlinx.serialization.internal.LongSerializer.INSTANCE, stateVersion);
                seen |= 8;
            }
        }
        composite.endStructure(desc);
        // Example: input holding only ok true and epoch 7 ends with seen 3 and yields
        // OkResult(ok=true, epoch=7, sessionId=null, stateVersion=null). If ok was never read, its
        // false placeholder never reaches a result, because the constructor rejects a seen without
        // bit 1.
        return new OkResult(seen, ok, (Long) epoch, (String) sessionId, (Long) stateVersion);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        OkResult value = (OkResult) obj;
        P3.k_2.f(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
        // ok has no default, so it is written unconditionally.
        composite.encodeBooleanElement(desc, 0, value.ok);
        // A null optional field is written only when composite.shouldEncodeElementDefault holds. Decoding gives null
        // for it either way, since a missing bit defaults to null.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.epoch != null) {
            composite.encodeNullableSerializableElement(desc, 1, kotlinx.serialization.internal.LongSerializer.INSTANCE, value.epoch);
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.sessionId != null) {
            composite.encodeNullableSerializableElement(desc, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, value.sessionId);
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.stateVersion != null) {
            composite.encodeNullableSerializableElement(desc, 3, kotlinx.serialization.internal.LongSerializer.INSTANCE, value.stateVersion);
        }
        composite.endStructure(desc);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.LongSerializer longSerializer = kotlinx.serialization.internal.LongSerializer.INSTANCE;
        // The nullable wrappers mark which elements may hold null, and the array order must match
        // the descriptor indices 0 to 3.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(longSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(longSerializer)};
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Kotlin gives this a default body that Java does not inherit.
    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
