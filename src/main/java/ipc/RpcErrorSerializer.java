/*
 * Converts RpcError to and from a kotlinx.serialization format with a three-element descriptor:
 * code, message and kind at indices 0 to 2. Decoding gathers the elements in any order into locals
 * and a seen bitmask. It leaves the required-field check and the kind default to RpcError's
 * bitmask constructor. Encoding always writes code and message, and writes kind only when it is
 * set or when the encoder asks for defaults.
 */
package ipc;

public final class RpcErrorSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final RpcErrorSerializer INSTANCE = new RpcErrorSerializer();

    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The 3 must equal the number of addElement calls, whose order fixes the indices used
        // below; only kind is marked optional.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lanlevio.basevpn.vpn.internal.ipc.common.RpcError", INSTANCE, 3);
        serialDescriptor.addElement("code", false);
        serialDescriptor.addElement("message", false);
        serialDescriptor.addElement("kind", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(desc);
        // code starts at 0 and message at null. These placeholders reach a built RpcError only
        // when their bits are set, because the constructor rejects a seen without bits 1 and 2.
        int code = 0;
        Object kind = null;
        String message = null;
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                code = composite.decodeIntElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                message = composite.decodeStringElement(desc, 1);
                seen |= 2;
            } else {
                if (index != 2) {
                    // Any other index stops decoding with UnknownFieldException instead of being
                    // skipped.
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
                kind = composite.decodeNullableSerializableElement(desc, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, kind);
                seen |= 4;
            }
        }
        composite.endStructure(desc);
        // The argument order differs from the field order: message comes first, then seen, code
        // and kind. Example: input with code 409 and message "busy" but no kind yields seen 3 and
        // kind null.
        return new RpcError(message, seen, code, (String) kind);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        RpcError value = (RpcError) obj;
        P3.k_2.f(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeIntElement(desc, 0, value.code);
        composite.encodeStringElement(desc, 1, value.message);
        // A null kind is written only when composite.shouldEncodeElementDefault holds. Decoding yields null for it
        // either way.
        if (composite.shouldEncodeElementDefault(desc, 2) || value.kind != null) {
            composite.encodeNullableSerializableElement(desc, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, value.kind);
        }
        composite.endStructure(desc);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // The order matches the descriptor indices, and only kind's serializer is nullable.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.IntSerializer.INSTANCE, stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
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
