package o1;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

/**
 * LocalLifecycleOwner (lifecycle-runtime-compose) under the name that the decompiled files call it by.
 */
public final class a_2 {
    public static final ProvidableCompositionLocal<LifecycleOwner> a = LocalLifecycleOwnerKt.getLocalLifecycleOwner();

    private a_2() {
    }
}
