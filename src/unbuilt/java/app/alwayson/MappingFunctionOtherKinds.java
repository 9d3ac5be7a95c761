/*
 * Maps one argument to a result chosen by an integer kind, in a single static switch where each
 * kind casts the argument to the type it expects and keeps no state between calls. Some kinds
 * ignore the argument's value and return a fixed object, one narrows a coroutine context element,
 * one turns a file into a value built from its canonical path, and two render map entries as text.
 * One registers five JSON element kinds on a serial descriptor builder, and any unlisted kind adds
 * an "onboarding" route to navigation options.
 */
package app.alwayson;

import android.content.Context;

import app.alwayson2.y0_2;
import app.coroutines.r_2;
import app.navigation.NavigationConfig;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import B3.l_2;
import B3.v_2;

import ipc.DescriptorFactory;

import o4.m_2;

/**
 * The kinds of MappingFunction that do not compile yet, moved here unchanged so that the wire
 * protocol's kinds compile on their own. Not built. Kind 19 belongs to DataStore's internals (the real DataStore stands in the build),
 * 8, 13, 20, 21, 26 and 27 to renamed library internals (DataStore, kotlinx.serialization's
 * JSON elements), and the default to the older app's navigation.
 */
final class MappingFunctionOtherKinds {
    /**
     * Only the static invoke is used, so the private constructor keeps the class from being
     * instantiated.
     */
    private MappingFunctionOtherKinds() {
    }

    /**
     * If arg does not have the type the chosen kind casts to, the call throws ClassCastException;
     * kind 19 is the only kind that does file I/O and so can throw IOException.
     */
    static Object invoke(int kind, Object arg) throws IOException {
            switch (kind) {
                case 8:
                    P3.k_2.f(arg, "it");
                    return e.g_2.d.a();
                case 13:
                    {
                        kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) arg;
                        // Returns the element only when it is an r_2 and null for any other
                        // element, so a caller can treat this as a lookup that may miss.
                        return element instanceof r_2 ? (r_2) element : null;
                    }
                case 19:
                    {
                        File file = (File) arg;
                        P3.k_2.f(file, "it");
                        // getCanonicalFile resolves relative segments and links, so two File
                        // objects naming the same file yield the same path string; this call is
                        // where the IOException can come from.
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
                        // Byte arrays go through a separate call with ", " as separator and "["
                        // and "]" as brackets, because String.valueOf on an array prints only its
                        // type and hash; every other value uses its own toString.
                        String text = value instanceof byte[] ? l_2.L0((byte[]) value, ", ", "[", "]", 0, null, 56)
                                : String.valueOf(entry.getValue());
                        // Each entry becomes one line indented by two spaces in the form key =
                        // value; for example, a key whose a field is "theme" with value 2 gives "
                        // theme = 2".
                        return "  " + ((h1.d_2) entry.getKey()).a + " = " + text;
                    }
                case 26:
                    {
                        kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder descriptorBuilder = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) arg;
                        P3.k_2.f(descriptorBuilder, "$this$buildSerialDescriptor");
                        // The five elements are added in the order JsonPrimitive, JsonNull,
                        // JsonLiteral, JsonObject, JsonArray, each with its own DescriptorFactory
                        // id from 7 to 11, and the descriptor lists its elements in that order, so
                        // reordering these calls changes the descriptor.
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
                        // Only the key passes through p4.C_2.a before the colon; the value is
                        // appended afterwards through its own toString.
                        p4.C_2.a(builder, key);
                        String text = builder.append(':').append(value).toString();
                        P3.k_2.e(text, "toString(...)");
                        return text;
                    }
                default:
                    {
                        // Every kind not matched above lands here, so an unexpected kind casts arg
                        // to t1.I_2 and throws ClassCastException if arg is anything else.
                        t1.I_2 navOptions = (t1.I_2) arg;
                        P3.k_2.f(navOptions, "$this$navigate");
                        // Registers the "onboarding" destination with a NavigationConfig built
                        // from 0 and returns Unit.
                        navOptions.a("onboarding", new NavigationConfig(0));
                        return kotlin.Unit.INSTANCE;
                    }
            }
    }

}
