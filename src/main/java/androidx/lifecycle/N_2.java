package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

/**
 * Lifecycle's lifecycleScope and viewModelScope under the name that the decompiled files call them by.
 */
public final class N_2 {
    private N_2() {
    }

    public static LifecycleCoroutineScope g(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope i(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
