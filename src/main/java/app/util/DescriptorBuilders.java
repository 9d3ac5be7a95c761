package app.util;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * kotlinx.serialization's class descriptor builder, under the name that the decompiled files call
 * it by.
 */
public final class DescriptorBuilders {
    private DescriptorBuilders() {
    }

    /** buildClassSerialDescriptor with the given element builder. */
    public static SerialDescriptorImpl buildDescriptor(String serialName, SerialDescriptor[] typeParameters, Function1 builderAction) {
        return (SerialDescriptorImpl) SerialDescriptorsKt.buildClassSerialDescriptor(serialName, typeParameters, builderAction);
    }
}
