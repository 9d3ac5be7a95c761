package y3;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/**
 * lifecycle-viewmodel-compose's LocalViewModelStoreOwner under the name that the decompiled files
 * call it by.
 */
public final class b_2 {
    /** LocalViewModelStoreOwner; its provides(owner) gives the value for a CompositionLocalProvider. */
    public static final LocalViewModelStoreOwner a = LocalViewModelStoreOwner.INSTANCE;

    private b_2() {
    }

    /** LocalViewModelStoreOwner.current: the owner in composition, or null. */
    public static ViewModelStoreOwner a(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }
}
