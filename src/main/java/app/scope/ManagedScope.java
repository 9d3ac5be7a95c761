package app.scope;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope that the state holder owns. */
public interface ManagedScope {
    CoroutineScope getScope();
}
