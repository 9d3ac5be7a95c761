package app.home;

import java.lang.reflect.InvocationTargetException;

/**
 * Runs the cases of a merged class whose bodies were moved to a class of their own because they
 * work on the ad SDK's renamed internals, which this build does not hold (that class waits in
 * src/unbuilt/java). The class is looked up by name only when such a case runs; no caller in the
 * app reaches those cases. It must have a constructor taking the captured object and a method
 * invokeSuspend(int kind, Object result).
 */
public final class MovedCases {
    private MovedCases() {
    }

    public static Object run(String className, Object captured, int kind, Object result) {
        Class<?> jobs;
        try {
            jobs = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(className + " is not in this build; kind " + kind + " cannot run", e);
        }
        try {
            Object instance = jobs.getConstructor(Object.class).newInstance(captured);
            return jobs.getMethod("invokeSuspend", int.class, Object.class).invoke(instance, kind, result);
        } catch (InvocationTargetException e) {
            throw MovedCases.<RuntimeException>rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + " cannot run kind " + kind, e);
        }
    }

    // What the moved body threw leaves unchanged, as it did before the move.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
