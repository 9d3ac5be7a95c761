/*
 * Converts RpcResponse to and from a JSON object with an "id" key and either a "result" or an
 * "error" key, for JSON formats only. The reply names no method, so decoding reads result as raw
 * JSON and infers its type from the keys it holds: an "ok" key means OkResult, while "state" plus
 * "sinceMs" means VpnState2. Errors are decoded straight into RpcError. The RpcResponse
 * constructor then enforces that exactly one of result and error is present.
 */
package ipc;

import text.Texts;

import app.util.DescriptorBuilders;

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

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RpcResponseSerializer implements KSerializer {
    public static final RpcResponseSerializer instance = new RpcResponseSerializer();
    public static final SerialDescriptorImpl descriptor = DescriptorBuilders.buildDescriptor("RpcResponse", new SerialDescriptor[0], new app.alwayson.MappingFunction(5));

    @Override
    public final Object deserialize(Decoder decoder) {
        // Raw result JSON, kept until its keys can be inspected after the loop.
        Object resultJson = null;
        if (!(decoder instanceof JsonDecoder)) {
            throw new IllegalArgumentException("RpcResponse supports JSON decoding only");
        }
        SerialDescriptorImpl serialDescriptorImpl = descriptor;
        CompositeDecoder structure = decoder.beginStructure(serialDescriptorImpl);
        String id = null;
        RpcError rpcError = null;
        while (true) {
            int index = structure.decodeElementIndex(serialDescriptorImpl);
            // Keys may come in any order; DECODE_DONE ends the loop.
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 0) {
                id = structure.decodeStringElement(serialDescriptorImpl, 0);
            } else if (index == 1) {
                resultJson = structure.decodeSerializableElement(serialDescriptorImpl, 1, (KSerializer) JsonObject.Companion.serializer(), null);
            } else if (index == 2) {
                rpcError = (RpcError) structure.decodeSerializableElement(serialDescriptorImpl, 2, (KSerializer) RpcError.Companion.serializer(), null);
            } else {
                throw new SerializationException(Texts.messageWith(index, "Unknown index "));
            }
        }
        structure.endStructure(serialDescriptorImpl);
        // Only id is required at this level; a missing result or error is left to the RpcResponse
        // constructor.
        if (id != null) {
            RpcResult rpcResult = null;
            JsonObject jsonObject = (JsonObject) resultJson;
            // No result key leaves rpcResult null, which is the error-reply case.
            if (jsonObject != null) {
                Set keys = jsonObject.keySet();
                // "ok" is tested first, so an object holding "ok" alongside "state" and "sinceMs"
                // decodes as OkResult.
                if (keys.contains("ok")) {
                    JsonDecoder jsonDecoder = (JsonDecoder) decoder;
                    KSerializer serializer = OkResult.Companion.serializer();
                    rpcResult = new RpcResultOk((OkResult) jsonDecoder.getJson().decodeFromJsonElement(serializer, jsonObject));
                } else if (keys.contains("state") && keys.contains("sinceMs")) {
                    rpcResult = new RpcResultState((VpnState2) ((JsonDecoder) decoder).getJson().decodeFromJsonElement(VpnState2.Companion.serializer(), jsonObject));
                } else {
                    throw new SerializationException("Unknown result payload: " + jsonObject);
                }
            }
            // A reply with both result and error, or with neither, fails here with
            // IllegalArgumentException rather than SerializationException.
            return new RpcResponse(id, rpcResult, rpcError);
        }
        throw new SerializationException("Missing id");
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RpcResponse rpcResponse = (RpcResponse) obj;
        Intrinsics.checkNotNullParameter(rpcResponse, "value");
        if (!(encoder instanceof JsonEncoder)) {
            throw new IllegalArgumentException("RpcResponse supports JSON encoding only");
        }
        JsonEncoder jsonEncoder = (JsonEncoder) encoder;
        Json json = jsonEncoder.getJson();
        // Keys are written in the order id, result, error.
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("id", json.encodeToJsonElement(StringSerializer.INSTANCE, rpcResponse.id));
        RpcResult rpcResult = rpcResponse.result;
        if (rpcResult instanceof RpcResultOk) {
            // Each result variant is unwrapped and written with its value's serializer, so the
            // output holds no variant tag; decoding recovers the variant from the keys.
            linkedHashMap.put("result", json.encodeToJsonElement((KSerializer) OkResult.Companion.serializer(), ((RpcResultOk) rpcResult).value));
        } else if (rpcResult instanceof RpcResultState) {
            linkedHashMap.put("result", json.encodeToJsonElement((KSerializer) VpnState2.Companion.serializer(), ((RpcResultState) rpcResult).value));
        } else if (rpcResult != null) {
            throw new NoWhenBranchMatchedException();
        }
        RpcError rpcError = rpcResponse.error;
        // Error is written only when present, so under the constructor's rule exactly one of the
        // two keys appears.
        if (rpcError != null) {
            linkedHashMap.put("error", json.encodeToJsonElement((KSerializer) RpcError.Companion.serializer(), rpcError));
        }
        jsonEncoder.encodeJsonElement(new JsonObject(linkedHashMap));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
