package app.alwayson;

import X3.l_2;

import app.alwayson2.q0_2;

import java.io.FileInputStream;

import o4.r_2;

public final class AlwaysOnStateFileSerializer implements q0_2 {
    public static final AlwaysOnStateFileSerializer INSTANCE = new AlwaysOnStateFileSerializer();
    public static final r_2 json = z4.d_2.H(new MappingFunction(1));
    public static final AlwaysOnPersistentState defaultState = new AlwaysOnPersistentState();

    @Override
    public final void a(Object obj, F4.g_2 output) {
        r_2 jsonFormat = json;
        AlwaysOnStateCompanion companion = AlwaysOnPersistentState.Companion;
        output.write(jsonFormat.d((j4.a_2) companion.serializer(), (AlwaysOnPersistentState) obj).getBytes(X3.a_2.a));
    }

    @Override
    public final Object c(FileInputStream input) {
        try {
            byte[] bytesX = R3.a_2.X(input);
            String s2 = new String(bytesX, X3.a_2.a);
            // Text for which l_2.i0 is true yields the shared default state without parsing.
            if (l_2.i0(s2)) {
                return defaultState;
            }
            try {
                AlwaysOnStateCompanion companion = AlwaysOnPersistentState.Companion;
                return (AlwaysOnPersistentState) json.b((j4.a_2) companion.serializer(), s2);
            } catch (j4.d_2 decodeError) {
                throw new e1.b_2("AlwaysOnPersistentState deserialization failed", decodeError);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returned when no stored state exists. It is the same shared instance used for text that
     * skips parsing.
     */
    @Override
    public final Object b() {
        return defaultState;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
