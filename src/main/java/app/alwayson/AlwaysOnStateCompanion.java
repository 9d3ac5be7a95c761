/*
 * Hands out the shared AlwaysOnStateSerializer for AlwaysOnPersistentState.
 */
package app.alwayson;

public final class AlwaysOnStateCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return AlwaysOnStateSerializer.INSTANCE;
    }
}
