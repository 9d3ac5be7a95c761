package app.alwayson;

public final class AlwaysOnStateCompanion {

    /**
     * Always returns the one shared serializer instance.
     */
    public final j4.a_2 serializer() {
        return AlwaysOnStateSerializer.INSTANCE;
    }
}
