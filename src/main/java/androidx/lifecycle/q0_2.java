package androidx.lifecycle;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

/**
 * Lifecycle's coroutine scopes and view-tree owner lookups under the name that the decompiled files
 * call them by.
 */
public final class q0_2 {
    private q0_2() {
    }

    public static LifecycleOwner f(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    public static ViewModelStoreOwner g(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }

    public static LifecycleCoroutineScope h(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope j(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static void k(View view, LifecycleOwner owner) {
        ViewTreeLifecycleOwner.set(view, owner);
    }
}
