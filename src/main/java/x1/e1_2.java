/*
 * Keeps three of Compose UI's platform CompositionLocals as static fields, each read from
 * CompositionLocalsKt once when the class loads. It also has one static method that forwards its
 * five arguments unchanged to ProvideCommonCompositionLocals, which supplies the common locals to
 * the given content.
 */
package x1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose UI's CompositionLocalsKt under the name that the decompiled files call it by.
 */
public final class e1_2 {
    public static final ProvidableCompositionLocal<ClipboardManager> d = CompositionLocalsKt.getLocalClipboardManager();
    public static final ProvidableCompositionLocal<LayoutDirection> l = CompositionLocalsKt.getLocalLayoutDirection();
    public static final ProvidableCompositionLocal<SoftwareKeyboardController> n = CompositionLocalsKt.getLocalSoftwareKeyboardController();

    private e1_2() {
    }

    /**
     * changed is the Compose compiler's bitmask of which arguments changed. It is passed through
     * as is, so the callee can still skip work when nothing changed.
     */
    public static void a(Owner owner, UriHandler uriHandler, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        CompositionLocalsKt.ProvideCommonCompositionLocals(owner, uriHandler, content, composer, changed);
    }
}
