package naming;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;

/**
 * The SDK's coroutine naming: a child's name is put after its scope's name, as in
 * "ipc-runtime/rpc-server/session#1".
 */
public final class ContextKt {
    private ContextKt() {
    }

    public static CoroutineName withName(CoroutineScope scope, String name) {
        CoroutineName parent = scope.getCoroutineContext().get(CoroutineName.Key);
        return new CoroutineName(parent != null ? parent.getName() + "/" + name : name);
    }
}
