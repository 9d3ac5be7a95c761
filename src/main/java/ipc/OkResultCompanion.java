/*
 * Hands out the shared OkResultSerializer instance for OkResult.
 */
package ipc;

public final class OkResultCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return OkResultSerializer.INSTANCE;
    }
}
