package z4;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * kotlinx.serialization's descriptor and Json builders under the name that the decompiled files
 * call them by.
 */
public final class d_2 {
    private d_2() {
    }

    /** Json { ... }: a Json instance configured by the builder action. */
    public static Json H(Function1 builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }

    /** buildClassSerialDescriptor with the given element builder. */
    public static SerialDescriptor O(String serialName, SerialDescriptor[] typeParameters, Function1 builderAction) {
        return SerialDescriptorsKt.buildClassSerialDescriptor(serialName, typeParameters, builderAction);
    }
}
