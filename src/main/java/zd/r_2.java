package zd;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.reflect.KClass;

/**
 * lifecycle-viewmodel-compose's ViewModelKt under the name that the decompiled files call it by.
 */
public final class r_2 {
    private r_2() {
    }

    /** get, without a key. */
    public static ViewModel a(ViewModelStoreOwner owner, KClass modelClass, ViewModelProvider.Factory factory, CreationExtras extras) {
        return ViewModelKt.get(owner, modelClass, null, factory, extras);
    }

    /** viewModel, without a key. */
    public static ViewModel c(Class modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}
