/*
 * Converts RpcRequest to and from a JSON object with "id", "method" and an optional "params" key,
 * and works only with JSON encoders and decoders. Decoding reads every key first, keeping params
 * as raw JSON. It then checks id and method and picks the params type from the method: start and
 * stop each need their own params, while state takes none. Encoding writes the same keys and
 * chooses the params serializer from the payload's class rather than from the method.
 */
package ipc;

import text.Texts;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonEncoder;
import kotlinx.serialization.json.JsonObject;

import app.util.DescriptorBuilders;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RpcRequestSerializer implements KSerializer {
    public static final RpcRequestSerializer instance = new RpcRequestSerializer();
    public static final SerialDescriptorImpl descriptor = DescriptorBuilders.buildDescriptor("RpcRequest", new SerialDescriptor[0], new app.alwayson.MappingFunction(4));

    @Override
    public final Object deserialize(Decoder decoder) {
        // Params are decoded later through this decoder's Json instance, so other formats are
        // refused up front.
        if (!(decoder instanceof JsonDecoder)) {
            throw new IllegalArgumentException("RpcRequest supports JSON decoding only");
        }
        SerialDescriptorImpl serialDescriptorImpl = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptorImpl);
        String id = null;
        Object rpcMethod = null;
        Object paramsJson = null;
        // Keys may come in any order; the loop stops when decodeElementIndex returns -1, the end
        // marker.
        while (true) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptorImpl);
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex == 0) {
                id = beginStructure.decodeStringElement(serialDescriptorImpl, 0);
            } else if (decodeElementIndex == 1) {
                rpcMethod = beginStructure.decodeSerializableElement(serialDescriptorImpl, 1, RpcMethod.Companion.serializer(), null);
            } else if (decodeElementIndex == 2) {
                // Held as raw JSON because the params type is known only once method is read, and
                // method may come later.
                paramsJson = beginStructure.decodeSerializableElement(serialDescriptorImpl, 2, JsonObject.Companion.serializer(), null);
            } else {
                throw new SerializationException(Texts.messageWith(decodeElementIndex, "Unknown index "));
            }
        }
        // Required fields are checked in the order id, method, params, so a request missing both
        // id and method reports Missing id.
        beginStructure.endStructure(serialDescriptorImpl);
        Object payload = null;
        if (id != null) {
            RpcMethod method = (RpcMethod) rpcMethod;
            if (method != null) {
                int ordinal = method.ordinal();
                // Ordinals follow the serial names start, stop, state: 0 needs start params, and
                // an absent params key throws.
                if (ordinal == 0) {
                    JsonObject jsonObject = (JsonObject) paramsJson;
                    KSerializer serializer = StartParams.Companion.serializer();
                    if (jsonObject != null) {
                        payload = new StartRequest((StartParams) ((JsonDecoder) decoder).getJson().decodeFromJsonElement(serializer, jsonObject));
                    } else {
                        throw new SerializationException("Missing start params");
                    }
                } else if (ordinal == 1) {
                    JsonObject jsonObject = (JsonObject) paramsJson;
                    KSerializer serializer = StopParams.Companion.serializer();
                    if (jsonObject != null) {
                        payload = new StopRequest((StopParams) ((JsonDecoder) decoder).getJson().decodeFromJsonElement(serializer, jsonObject));
                    } else {
                        throw new SerializationException("Missing stop params");
                    }
                } else if (ordinal == 2) {
                    payload = NoPayload.instance;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // The payload cast holds because each branch above assigns one of the RpcPayload
                // types or throws.
                return new RpcRequest(id, method, (RpcPayload) payload);
            }
            throw new SerializationException("Missing method");
        }
        throw new SerializationException("Missing id");
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RpcRequest rpcRequest = (RpcRequest) value;
        Intrinsics.checkNotNullParameter(rpcRequest, "value");
        if (!(encoder instanceof JsonEncoder)) {
            throw new IllegalArgumentException("RpcRequest supports JSON encoding only");
        }
        JsonEncoder jsonEncoder = (JsonEncoder) encoder;
        Json json = jsonEncoder.getJson();
        // Insertion order fixes the output as id, method, then params.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", json.encodeToJsonElement(StringSerializer.INSTANCE, rpcRequest.id));
        linkedHashMap.put("method", json.encodeToJsonElement(RpcMethod.Companion.serializer(), rpcRequest.method));
        RpcPayload rpcPayload = rpcRequest.payload;
        // The params serializer follows the payload's class, not the method field.
        if (rpcPayload instanceof StartRequest) {
            linkedHashMap.put("params", json.encodeToJsonElement(StartParams.Companion.serializer(), ((StartRequest) rpcPayload).params));
        } else if (rpcPayload instanceof StopRequest) {
            linkedHashMap.put("params", json.encodeToJsonElement(StopParams.Companion.serializer(), ((StopRequest) rpcPayload).params));
        } else if (!(rpcPayload instanceof NoPayload)) {
            throw new NoWhenBranchMatchedException();
        }
        jsonEncoder.encodeJsonElement(new JsonObject(linkedHashMap));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
