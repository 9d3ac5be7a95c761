/*
 * kotlinx.serialization GeneratedSerializer for AlwaysOnPersistentState with seven optional
 * elements. deserialize reads elements in whatever order the decoder reports them, records the
 * ones it saw in a bit mask, and passes the mask to the state's defaulting constructor. serialize
 * writes a field unless the encoder allows skipping defaults and the field holds its default. The
 * descriptor, childSerializers, the switch in deserialize and the indices in serialize must stay
 * in step, since every side addresses fields only by index 0 to 6.
 */
package app.alwayson;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AlwaysOnStateSerializer implements GeneratedSerializer {
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
    public static final AlwaysOnStateSerializer INSTANCE;

    static {
        // The descriptor needs the serializer instance, so INSTANCE is created first; 7 is the
        // element count and must match the addElement calls.
        AlwaysOnStateSerializer alwaysOnStateSerializer = new AlwaysOnStateSerializer();
        INSTANCE = alwaysOnStateSerializer;
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.lanlevio.basevpn.vpn.internal.alwayson.store.AlwaysOnPersistentState", alwaysOnStateSerializer, 7);
        // The true flag marks each element optional, so JSON that lacks any key still decodes and
        // that field takes its default.
        classDescriptor.addElement("schemaVersion", true);
        classDescriptor.addElement("alwaysOnAllowed", true);
        classDescriptor.addElement("alwaysOnAllowedUpdatedAtMs", true);
        classDescriptor.addElement("lastRawConfig", true);
        classDescriptor.addElement("lastRawConfigSavedAtMs", true);
        classDescriptor.addElement("lastWriteSource", true);
        classDescriptor.addElement("legacyPrefsMigrationComplete", true);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order matches the element indices; the two String elements are nullable, so a JSON null
        // is accepted.
        return new KSerializer[]{IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE};
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String lastRawConfig = null;
        String lastWriteSource = null;
        long lastRawConfigSavedAtMs = 0;

        // Bit (1 << index) is set for each element read; a clear bit makes the constructor use the
        // default instead of the local value.
        int seenMask = 0;
        boolean alwaysOnAllowed = false;
        boolean migrationComplete = false;
        // Starts at 0, but the constructor replaces it with 1 when bit 1 is clear, so a file
        // without schemaVersion reads as version 1.
        int schemaVersion = 0;
        boolean decoding = true;
        long allowedUpdatedAtMs = 0;
        // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) when the object ends; with
        // the file serializer's Json, ignoreUnknownKeys makes the decoder skip unknown keys
        // instead of reporting them.
        while (decoding) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    schemaVersion = composite.decodeIntElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    alwaysOnAllowed = composite.decodeBooleanElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    allowedUpdatedAtMs = composite.decodeLongElement(desc, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    // The current local is passed as the previous value. An explicit null still
                    // sets bit 8, which gives the same null as the default.
                    lastRawConfig = (String) composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, lastRawConfig);
                    seenMask |= 8;
                    break;
                case 4:
                    lastRawConfigSavedAtMs = composite.decodeLongElement(desc, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    lastWriteSource = (String) composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, lastWriteSource);
                    seenMask |= 32;
                    break;
                case 6:
                    migrationComplete = composite.decodeBooleanElement(desc, 6);
                    seenMask |= 64;
                    break;
                default:
                    // Reached only for an index outside 0 to 6.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // Example: {"alwaysOnAllowed":true,"lastRawConfig":"x"} gives mask 2|8 = 10, so only those
        // two fields come from the decoder and the rest take defaults.
        return new AlwaysOnPersistentState(seenMask, schemaVersion, alwaysOnAllowed, allowedUpdatedAtMs, lastRawConfig, lastRawConfigSavedAtMs, lastWriteSource, migrationComplete);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AlwaysOnPersistentState alwaysOnPersistentStateEncodingFlags = (AlwaysOnPersistentState) obj;
        P3.k_2.f(alwaysOnPersistentStateEncodingFlags, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // Each field is written only when shouldEncodeElementDefault is true or the value differs from its default
        // (1, false, 0 or null). Defaults are restored on read, so skipped fields round-trip.
        boolean encodeSchemaVersion = composite.shouldEncodeElementDefault(desc, 0);
        int schemaVersion = alwaysOnPersistentStateEncodingFlags.schemaVersion;
        // With the file serializer's Json, encodeDefaults makes shouldEncodeElementDefault true,
        // so every element is written, including schemaVersion 1. A format without encodeDefaults
        // would emit {} for the default state.
        if (encodeSchemaVersion || schemaVersion != 1) {
            composite.encodeIntElement(desc, 0, schemaVersion);
        }
        boolean encodeAllowed = composite.shouldEncodeElementDefault(desc, 1);
        boolean allowed = alwaysOnPersistentStateEncodingFlags.alwaysOnAllowed;
        if (encodeAllowed || allowed) {
            composite.encodeBooleanElement(desc, 1, allowed);
        }
        boolean encodeAllowedMs = composite.shouldEncodeElementDefault(desc, 2);
        long allowedMs = alwaysOnPersistentStateEncodingFlags.alwaysOnAllowedUpdatedAtMs;
        if (encodeAllowedMs || allowedMs != 0) {
            composite.encodeLongElement(desc, 2, allowedMs);
        }
        boolean encodeRaw = composite.shouldEncodeElementDefault(desc, 3);
        String raw = alwaysOnPersistentStateEncodingFlags.lastRawConfig;
        if (encodeRaw || raw != null) {
            // The nullable encode call writes a JSON null when the default-encoding flag forces a
            // null element out.
            composite.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, raw);
        }
        boolean encodeRawMs = composite.shouldEncodeElementDefault(desc, 4);
        long rawMs = alwaysOnPersistentStateEncodingFlags.lastRawConfigSavedAtMs;
        if (encodeRawMs || rawMs != 0) {
            composite.encodeLongElement(desc, 4, rawMs);
        }
        boolean encodeWriteSource = composite.shouldEncodeElementDefault(desc, 5);
        String writeSource = alwaysOnPersistentStateEncodingFlags.lastWriteSource;
        if (encodeWriteSource || writeSource != null) {
            composite.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, writeSource);
        }
        boolean encodeMigration = composite.shouldEncodeElementDefault(desc, 6);
        boolean migrationComplete = alwaysOnPersistentStateEncodingFlags.legacyPrefsMigrationComplete;
        if (encodeMigration || migrationComplete) {
            composite.encodeBooleanElement(desc, 6, migrationComplete);
        }
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so this defers to the library's default.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
