/*
 * Turns RpcEvent to and from a JSON object with an "event" key and a "data" key, and refuses any
 * non-JSON format. Decoding reads the event type and keeps data as a raw JsonObject, then, once
 * the whole object is read, picks the payload serializer from the event type. Encoding builds the
 * same two-key object in memory and writes it in one call. Both directions use the encoder's or
 * decoder's own Json instance, so its settings also apply to the nested payload.
 */
package ipc;

import text.Texts;

import app.alwayson.MappingFunction;
import app.util.DescriptorBuilders;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RpcEventSerializer implements KSerializer {
    public static final RpcEventSerializer instance = new RpcEventSerializer();
    /**
     * One descriptor shared by every call; element indices 0 and 1 read below are the event type
     * and the data.
     */
    public static final SerialDescriptorImpl descriptor = DescriptorBuilders.buildDescriptor("RpcEvent", new SerialDescriptor[0], new MappingFunction(3));

    @Override
    public final Object deserialize(Decoder decoder) {
        // The data payload is decoded with the decoder's Json instance, so only a JsonDecoder can
        // serve.
        if (!(decoder instanceof JsonDecoder)) {
            throw new IllegalArgumentException("RpcEvent supports JSON decoding only");
        }
        SerialDescriptorImpl serialDescriptorImpl = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptorImpl);
        Object eventType = null;
        Object dataJson = null;
        while (true) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptorImpl);
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex == 0) {
                eventType = beginStructure.decodeSerializableElement(serialDescriptorImpl, 0, RpcEventType.Companion.serializer(), null);
            } else if (decodeElementIndex == 1) {
                // Data stays as raw JSON because its type depends on the event, which may arrive
                // after it.
                dataJson = beginStructure.decodeSerializableElement(serialDescriptorImpl, 1, JsonObject.Companion.serializer(), null);
            } else {
                throw new SerializationException(Texts.messageWith(decodeElementIndex, "Unknown index "));
            }
        }
        beginStructure.endStructure(serialDescriptorImpl);
        RpcEventType rpcEventType = (RpcEventType) eventType;
        // Both keys are required; a missing one gives a SerializationException after the structure
        // is closed.
        if (rpcEventType == null) {
            throw new SerializationException("Missing event type");
        }
        JsonObject jsonObject = (JsonObject) dataJson;
        if (jsonObject == null) {
            throw new SerializationException("Missing data payload");
        }
        // Ordinal 0, serial name "state", is the case handled here, and its data is decoded as
        // VpnState2; any other ordinal reaches the throw below.
        if (rpcEventType.ordinal() == 0) {
            return new RpcEvent(rpcEventType, new StatePayload(((JsonDecoder) decoder).getJson().decodeFromJsonElement(VpnState2.Companion.serializer(), jsonObject)));
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RpcEvent rpcEvent = (RpcEvent) value;
        Intrinsics.checkNotNullParameter(rpcEvent, "value");
        if (!(encoder instanceof JsonEncoder)) {
            throw new IllegalArgumentException("RpcEvent supports JSON encoding only");
        }
        JsonEncoder jsonEncoder = (JsonEncoder) encoder;
        Json json = jsonEncoder.getJson();
        // LinkedHashMap keeps "event" ahead of "data" in the written object.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", json.encodeToJsonElement(RpcEventType.Companion.serializer(), rpcEvent.event));
        linkedHashMap.put("data", json.encodeToJsonElement(VpnState2.Companion.serializer(), rpcEvent.payload.value));
        jsonEncoder.encodeJsonElement(new JsonObject(linkedHashMap));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
