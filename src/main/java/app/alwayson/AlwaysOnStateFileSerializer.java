/*
 * Stores AlwaysOnPersistentState as UTF-8 JSON for a DataStore. writeTo encodes the state with the
 * shared Json and readFrom decodes it back. Blank text, or a store with no file yet, falls back to
 * one shared default instance. A JSON decode failure becomes a CorruptionException, which the
 * store built in AlwaysOnStores hands to its corruption handler.
 */
package app.alwayson;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

public final class AlwaysOnStateFileSerializer implements Serializer {
    public static final AlwaysOnStateFileSerializer INSTANCE = new AlwaysOnStateFileSerializer();
    /**
     * The builder block is MappingFunction kind 1, which turns on ignoreUnknownKeys and
     * encodeDefaults; with encodeDefaults on, every field is written, nulls included.
     */
    public static final Json json = z4.d_2.H(new MappingFunction(1));
    public static final AlwaysOnPersistentState defaultState = new AlwaysOnPersistentState();

    @Override
    public final Object writeTo(Object obj, OutputStream output, kotlin.coroutines.Continuation continuation) {
        Json jsonFormat = json;
        AlwaysOnStateCompanion companion = AlwaysOnPersistentState.Companion;
        try {
            // Writes the whole encoded string in one call; the continuation is unused, so the
            // method never suspends.
            output.write(jsonFormat.encodeToString((KSerializer) companion.serializer(), (AlwaysOnPersistentState) obj).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object readFrom(InputStream input, kotlin.coroutines.Continuation continuation) {
        try {
            byte[] bytesX = ByteStreamsKt.readBytes(input);
            String s2 = new String(bytesX, StandardCharsets.UTF_8);
            // Blank text yields the shared default state without parsing.
            if (StringsKt.isBlank(s2)) {
                return defaultState;
            }
            try {
                AlwaysOnStateCompanion companion = AlwaysOnPersistentState.Companion;
                return (AlwaysOnPersistentState) json.decodeFromString((KSerializer) companion.serializer(), s2);
            } catch (SerializationException decodeError) {
                // Only SerializationException is mapped here; this CorruptionException then passes
                // through the outer catch and is rethrown unchanged.
                throw new CorruptionException("AlwaysOnPersistentState deserialization failed", decodeError);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Object getDefaultValue() {
        return defaultState;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
