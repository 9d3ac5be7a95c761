package app.alwayson;

import kotlin.Unit;

import B3.l_2;
import B3.v_2;

import ipc.DescriptorFactory;
import ipc.ServiceComponentBuilderImpl;
import ipc.RpcMethod;
import ipc.RpcError;

import app.coroutines.r_2;

import android.content.Context;

import app.navigation.NavigationConfig;
import app.vpn.samples.StateSample;
import app.vpn.state.StopReason;

import com.lanlevio.basevpn.vpn.internal.service.BootstrapDependencies;
import com.lanlevio.basevpn.vpn.internal.service.CloseStepResult;
import com.alsazo.app.data.model.Server;

import app.alwayson2.y0_2;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import n4.c0_2;

import o4.m_2;

/**
 * One function object whose behaviour is chosen by kind. Each case casts arg to the type that kind
 * expects, so a mismatched argument throws ClassCastException.
 */
public final class MappingFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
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
                        o4.h_2 jsonBuilder = (o4.h_2) arg;
                        P3.k_2.f(jsonBuilder, "$this$Json");
                        jsonBuilder.c = true;
                        jsonBuilder.a = true;
                        return kotlin.Unit.INSTANCE;
                    }
                case 2:
                    {
                        o4.h_2 jsonBuilder = (o4.h_2) arg;
                        P3.k_2.f(jsonBuilder, "$this$Json");
                        jsonBuilder.c = true;
                        jsonBuilder.a = true;
                        // Same as kind 1, but b is also set to false.
                        jsonBuilder.b = false;
                        return kotlin.Unit.INSTANCE;
                    }
                case 3:
                    {
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder descriptorBuilder = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg;
                        P3.k_2.f(descriptorBuilder, "$this$buildClassSerialDescriptor");
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "event", ServiceComponentBuilderImpl.Companion.serializer().d(), false, 12);
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "data", z4.d_2.O("Data", new kotlinx.serialization.descriptors.SerialDescriptor[0], new MappingFunction(24)), false, 12);
                        return kotlin.Unit.INSTANCE;
                    }
                case 4:
                    {
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder descriptorBuilder = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg;
                        P3.k_2.f(descriptorBuilder, "$this$buildClassSerialDescriptor");
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "id", c0_2.b, false, 12);
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "method", RpcMethod.Companion.serializer().d(), false, 12);
                        // Fields in serial order are id, method and params. Params is added with
                        // different flag arguments from the first two.
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "params", z4.d_2.O("Params", new kotlinx.serialization.descriptors.SerialDescriptor[0], new MappingFunction(24)), true, 4);
                        return kotlin.Unit.INSTANCE;
                    }
                case 5:
                    {
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder descriptorBuilder = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg;
                        P3.k_2.f(descriptorBuilder, "$this$buildClassSerialDescriptor");
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "id", c0_2.b, false, 12);
                        // Fields in serial order are id, result and error. Result and error are
                        // added with the same flags as params in kind 4.
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "result", z4.d_2.O("Result", new kotlinx.serialization.descriptors.SerialDescriptor[0], new MappingFunction(24)), true, 4);
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "error", RpcError.Companion.serializer().d(), true, 4);
                        return kotlin.Unit.INSTANCE;
                    }
                case 6:
                    // Arg must be a Long of milliseconds. For example, 500 gives "UnixRpcServer:
                    // stop timed out after 500ms; forcing cleanup".
                    return "UnixRpcServer: stop timed out after " + ((Long) arg).longValue() + "ms; forcing cleanup";
                case 7:
                    return "UnixEventsServer: stop timed out after " + ((Long) arg).longValue() + "ms; forcing cleanup";
                case 8:
                    P3.k_2.f(arg, "it");
                    return e.g_2.d.a();
                case 9:
                    // Returns true only for null.
                    return arg == null;
                case 10:
                    break;
                case 11:
                    P3.k_2.f((String) arg, "it");
                    // Ignores the key and returns a new zero counter, the same as kinds 12 and 16.
                    arg = new AtomicLong(0L);
                    break;
                case 12:
                    P3.k_2.f((String) arg, "it");
                    return new AtomicLong(0L);
                case 13:
                    {
                        kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg;
                        // Returns null for any element that is not an r_2.
                        return element instanceof r_2 ? (r_2) element : null;
                    }
                case 14:
                    {
                        StateSample sample = (StateSample) arg;
                        P3.k_2.f(sample, "sample");
                        StopReason reason = sample.reason;
                        P3.k_2.f(reason, "reason");
                        // Accepts every sample except those stopped with ServiceRestarting.
                        return reason != StopReason.ServiceRestarting;
                    }
                case 15:
                    P3.k_2.f((StateSample) arg, "it");
                    // Accepts every sample.
                    return Boolean.TRUE;
                case 16:
                    P3.k_2.f((String) arg, "it");
                    return new AtomicLong(0L);
                case 17:
                    // True only for the exact string "ACTION_WARMUP".
                    return P3.k_2.a((String) arg, "ACTION_WARMUP");
                case 18:
                    {
                        CloseStepResult step = (CloseStepResult) arg;
                        P3.k_2.f(step, "step");
                        // timedOut is checked before ok, so a timed-out step reports "timeout"
                        // even if ok is set. For example, label "tun", 120 and ok give
                        // "tun:120ms/ok".
                        String outcome = step.timedOut ? "timeout" : step.ok ? "ok" : "fail";
                        return step.label + ":" + step.durationMs + "ms/" + outcome;
                    }
                case 19:
                    {
                        File file = (File) arg;
                        P3.k_2.f(file, "it");
                        // The canonical form resolves ".." and links, so different spellings of
                        // one file give equal paths. It can throw IOException.
                        String absolutePath = file.getCanonicalFile().getAbsolutePath();
                        P3.k_2.e(absolutePath, "getAbsolutePath(...)");
                        return new y0_2(absolutePath);
                    }
                case 20:
                    P3.k_2.f((Context) arg, "it");
                    return v_2.d;
                case 21:
                    {
                        Map.Entry entry = (Map.Entry) arg;
                        P3.k_2.f(entry, "entry");
                        Object value = entry.getValue();
                        // Byte arrays are joined element by element, because String.valueOf would
                        // print only the array's type and hash.
                        String text = value instanceof byte[] ? l_2.L0((byte[]) value, ", ", "[", "]", 0, null, 56)
                                : String.valueOf(entry.getValue());
                        return "  " + ((h1.d_2) entry.getKey()).a + " = " + text;
                    }
                case 22:
                    {
                        Map.Entry entry = (Map.Entry) arg;
                        P3.k_2.f(entry, "<destruct>");
                        return (String) entry.getKey() + "=" + (String) entry.getValue();
                    }
                case 23:
                    {
                        // Two-digit lowercase hex of an unsigned byte.
                        int unsignedByte = ((Byte) arg).byteValue() & 0xff;
                        // Example: byte -1 masks to 255, which is "ff".
                        R3.a_2.o(16);
                        String hex = Integer.toString(unsignedByte, 16);
                        P3.k_2.e(hex, "toString(...)");
                        return X3.l_2.l0(2, hex);
                    }
                case 24:
                    // An empty builder body adds no fields.
                    P3.k_2.f((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg, "<this>");
                    return kotlin.Unit.INSTANCE;
                case 25:
                    P3.k_2.f((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg, "<this>");
                    return kotlin.Unit.INSTANCE;
                case 26:
                    {
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder descriptorBuilder = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg;
                        P3.k_2.f(descriptorBuilder, "$this$buildSerialDescriptor");
                        // The five JSON element kinds are registered in a fixed order. Each one
                        // uses its own factory kind, 7 through 11.
                        DescriptorFactory primitiveFactory = new DescriptorFactory(7);
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "JsonPrimitive", new o4.p_2(primitiveFactory), false, 12);
                        DescriptorFactory nullFactory = new DescriptorFactory(8);
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "JsonNull", new o4.p_2(nullFactory), false, 12);
                        DescriptorFactory literalFactory = new DescriptorFactory(9);
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "JsonLiteral", new o4.p_2(literalFactory), false, 12);
                        DescriptorFactory objectFactory = new DescriptorFactory(10);
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "JsonObject", new o4.p_2(objectFactory), false, 12);
                        DescriptorFactory arrayFactory = new DescriptorFactory(11);
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.a(descriptorBuilder, "JsonArray", new o4.p_2(arrayFactory), false, 12);
                        return kotlin.Unit.INSTANCE;
                    }
                case 27:
                    {
                        Map.Entry entry = (Map.Entry) arg;
                        P3.k_2.f(entry, "<destruct>");
                        String key = (String) entry.getKey();
                        m_2 value = (m_2) entry.getValue();
                        StringBuilder builder = new StringBuilder();
                        // The key goes through p4.C_2.a before the colon is appended.
                        p4.C_2.a(builder, key);
                        String text = builder.append(':').append(value).toString();
                        P3.k_2.e(text, "toString(...)");
                        return text;
                    }
                case 28:
                    {
                        Server server = (Server) arg;
                        P3.k_2.f(server, "it");
                        return server.getId();
                    }
                // Any kind not listed, including negative ones, navigates to "onboarding".
                default:
                    {
                        t1.I_2 navOptions = (t1.I_2) arg;
                        P3.k_2.f(navOptions, "$this$navigate");
                        navOptions.a("onboarding", new NavigationConfig(0));
                        return kotlin.Unit.INSTANCE;
                    }
            }
            // Reached only by kinds 10 and 11. Kind 10 returns arg unchanged; kind 11 returns the
            // fresh counter assigned to arg.
            return arg;
        } catch (Throwable throwable) {
            // Checked exceptions, such as an IOException from kind 19, propagate unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The dependencies argument is ignored; this instance is always kind 17.
     */
    public MappingFunction(BootstrapDependencies dependencies) {
        this.kind = 17;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
