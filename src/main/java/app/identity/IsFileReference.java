/*
 * Singleton function object that applies File.isFile to its one argument, so a file-type check can
 * be passed anywhere a one-argument function is expected.
 */
package app.identity;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class IsFileReference extends FunctionReferenceImpl implements Function1 {
    /**
     * The arguments describe the referenced member: arity 1, owner class File, member name isFile,
     * and its JVM signature, which returns a boolean.
     */
    public static final IsFileReference IS_FILE = new IsFileReference(1, File.class, "isFile", "isFile()Z", 0);

    @Override
    public final Object invoke(Object obj) {
        File p0 = (File) obj;
        // A null argument fails here, before isFile is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return Boolean.valueOf(p0.isFile());
    }

    public IsFileReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
