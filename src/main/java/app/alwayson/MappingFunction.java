/*
 * One function object that picks its behavior from kind, so one class serves many small callbacks.
 * These include JSON builder settings (1, 2), a default state on corruption (0), and descriptor
 * builders for RPC messages (3 to 5, with 24 and 25 adding no elements). Others produce log text,
 * predicates, counter factories and formatters. invoke switches on kind, casts arg to the type
 * that kind expects and returns a value; a kind with no case throws IllegalStateException. Any
 * throwable, including a ClassCastException from a wrong argument type, leaves invoke unchanged.
 */
package app.alwayson;

import kotlin.Unit;

import ipc.DescriptorFactory;
import ipc.RpcEventType;
import ipc.RpcMethod;
import ipc.RpcError;

import com.lanlevio.basevpn.vpn.internal.service.CloseStepResult;
import com.alsazo.app.data.model.Server;
import app.suspend.FailureSample;
import app.vpn.protocol.FailureReason;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonBuilder;

public final class MappingFunction implements functions.UnaryFunction {
    /**
     * Set once at construction; it alone decides what invoke does.
     */
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    public MappingFunction(com.lanlevio.basevpn.vpn.internal.service.BootstrapDependencies dependencies) {
        // The dependencies are ignored; this constructor only selects kind 17.
        this.kind = 17;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (kind) {
                case 0:
                    // Takes an androidx.datastore.core.CorruptionException, the type the state file reader throws on a decode failure,
                    // and returns a fresh default state.
                    P3.k_2.f((androidx.datastore.core.CorruptionException) arg, "it");
                    return new AlwaysOnPersistentState();
                case 1:
                    {
                        // Configures the Json used for the state file: unknown keys are ignored on
                        // read, and defaults are written.
                        JsonBuilder jsonBuilder = (JsonBuilder) arg;
                        P3.k_2.f(jsonBuilder, "$this$Json");
                        jsonBuilder.setIgnoreUnknownKeys(true);
                        jsonBuilder.setEncodeDefaults(true);
                        return kotlin.Unit.INSTANCE;
                    }
                case 2:
                    {
                        JsonBuilder jsonBuilder = (JsonBuilder) arg;
                        P3.k_2.f(jsonBuilder, "$this$Json");
                        jsonBuilder.setIgnoreUnknownKeys(true);
                        jsonBuilder.setEncodeDefaults(true);
                        // Same as kind 1, but explicit nulls are also left out.
                        jsonBuilder.setExplicitNulls(false);
                        return kotlin.Unit.INSTANCE;
                    }
                case 3:
                    {
                        // Kinds 3 to 5 each add elements to a class descriptor builder in a fixed
                        // order, and that order sets the element indices.
                        ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) arg;
                        P3.k_2.f(descriptorBuilder, "$this$buildClassSerialDescriptor");
                        descriptorBuilder.element("event", RpcEventType.Companion.serializer().getDescriptor(), Collections.emptyList(), false);
                        // The nested Data descriptor has no elements because kind 24 adds none;
                        // the final false marks event and data as required.
                        descriptorBuilder.element("data", z4.d_2.O("Data", new kotlinx.serialization.descriptors.SerialDescriptor[0], new MappingFunction(24)), Collections.emptyList(), false);
                        return kotlin.Unit.INSTANCE;
                    }
                case 4:
                    {
                        ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) arg;
                        P3.k_2.f(descriptorBuilder, "$this$buildClassSerialDescriptor");
                        descriptorBuilder.element("id", StringSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
                        descriptorBuilder.element("method", RpcMethod.Companion.serializer().getDescriptor(), Collections.emptyList(), false);
                        // params is optional (true), while id and method are required.
                        descriptorBuilder.element("params", z4.d_2.O("Params", new kotlinx.serialization.descriptors.SerialDescriptor[0], new MappingFunction(24)), Collections.emptyList(), true);
                        return kotlin.Unit.INSTANCE;
                    }
                case 5:
                    {
                        ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) arg;
                        P3.k_2.f(descriptorBuilder, "$this$buildClassSerialDescriptor");
                        descriptorBuilder.element("id", StringSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
                        // result and error are both optional, so a message may carry either one or
                        // neither.
                        descriptorBuilder.element("result", z4.d_2.O("Result", new kotlinx.serialization.descriptors.SerialDescriptor[0], new MappingFunction(24)), Collections.emptyList(), true);
                        descriptorBuilder.element("error", RpcError.Companion.serializer().getDescriptor(), Collections.emptyList(), true);
                        return kotlin.Unit.INSTANCE;
                    }
                case 6:
                    // arg must be a Long in milliseconds; 500 gives "UnixRpcServer: stop timed out
                    // after 500ms; forcing cleanup".
                    return "UnixRpcServer: stop timed out after " + ((Long) arg).longValue() + "ms; forcing cleanup";
                case 7:
                    return "UnixEventsServer: stop timed out after " + ((Long) arg).longValue() + "ms; forcing cleanup";
                case 9:
                    // Boxed to Boolean: true only when arg is null.
                    return arg == null;
                case 10:
                    // Identity: the shared return after the switch hands arg back as is.
                    break;
                case 11:
                    P3.k_2.f((String) arg, "it");
                    // Replaces arg so the shared return yields a new zero counter, the same result
                    // as kinds 12 and 16.
                    arg = new AtomicLong(0L);
                    break;
                case 12:
                    P3.k_2.f((String) arg, "it");
                    return new AtomicLong(0L);
                case 14:
                    {
                        FailureSample sample = (FailureSample) arg;
                        P3.k_2.f(sample, "sample");
                        FailureReason reason = sample.reason;
                        P3.k_2.f(reason, "reason");
                        // Accepts every sample except those whose reason is ServiceRestarting.
                        return reason != FailureReason.ServiceRestarting;
                    }
                case 15:
                    P3.k_2.f((FailureSample) arg, "it");
                    // Accepts every sample.
                    return Boolean.TRUE;
                case 16:
                    P3.k_2.f((String) arg, "it");
                    return new AtomicLong(0L);
                case 17:
                    // Compares the action string with ACTION_WARMUP.
                    return P3.k_2.a((String) arg, "ACTION_WARMUP");
                case 18:
                    {
                        CloseStepResult step = (CloseStepResult) arg;
                        P3.k_2.f(step, "step");
                        // timedOut wins over success: name "close", 40 ms, timedOut false and
                        // success false give "close:40ms/fail".
                        String outcome = step.timedOut ? "timeout" : step.success ? "ok" : "fail";
                        return step.name + ":" + step.durationMs + "ms/" + outcome;
                    }
                case 22:
                    {
                        Map.Entry entry = (Map.Entry) arg;
                        P3.k_2.f(entry, "<destruct>");
                        // Both key and value are cast to String; the entry ("a", "1") gives "a=1".
                        return (String) entry.getKey() + "=" + (String) entry.getValue();
                    }
                case 23:
                    {
                        // Two-digit lowercase hex of an unsigned byte.
                        int unsignedByte = ((Byte) arg).byteValue() & 0xff;
                        kotlin.text.CharsKt.checkRadix(16);
                        String hex = Integer.toString(unsignedByte, 16);
                        P3.k_2.e(hex, "toString(...)");
                        // Example: byte -1 becomes 255 and then "ff"; byte 10 becomes "a", padded
                        // to "0a".
                        return kotlin.text.StringsKt.padStart(hex, 2, '0');
                    }
                case 24:
                    // Adds nothing, so descriptors built with it have no elements.
                    P3.k_2.f((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg, "<this>");
                    return kotlin.Unit.INSTANCE;
                case 25:
                    P3.k_2.f((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg, "<this>");
                    return kotlin.Unit.INSTANCE;
                case 28:
                    {
                        Server server = (Server) arg;
                        P3.k_2.f(server, "it");
                        return server.getId();
                    }
                default:
                    // The other kinds belong to DataStore's internals and renamed library
                    // internals; their bodies stand in MappingFunctionOtherKinds,
                    // which is not built.
                    throw new IllegalStateException("mapping kind " + kind + " is not built");
            }
            // Reached only by kinds 10 and 11, which leave the switch with break.
            return arg;
        } catch (Throwable throwable) {
            // Rethrows the original throwable without wrapping it, so callers see the real
            // exception type.
            throw sneakyThrow(throwable);
        }
    }


    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
