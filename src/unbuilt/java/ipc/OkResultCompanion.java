package ipc;

/**
 * Returns the single shared OkResultSerializer instance.
 */
public final class OkResultCompanion {

    public final j4.a_2 serializer() {
        return OkResultSerializer.INSTANCE;
    }
}
