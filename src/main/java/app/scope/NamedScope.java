package app.scope;

import kotlinx.coroutines.CoroutineScope;

/** The state holder's scope: named after it, on its dispatcher, with a supervisor job. */
public final class NamedScope implements ManagedScope {
    public final String name;
    public final CoroutineScope scope;

    public NamedScope(String name, CoroutineScope scope) {
        this.name = name;
        this.scope = scope;
    }

    @Override
    public CoroutineScope getScope() {
        return scope;
    }
}
