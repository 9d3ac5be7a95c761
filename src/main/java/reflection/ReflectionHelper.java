package reflection;

import java.lang.reflect.InvocationTargetException;

/** The reflective calls by which the SDK's API finds its implementation, under the name its files call them by. */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Class loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    public static Object invokeStaticMethod(Class owner, String name, Class[] parameterTypes, Object[] args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return owner.getMethod(name, parameterTypes).invoke(null, args);
    }
}
