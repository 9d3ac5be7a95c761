/*
 * Holds a Logger2 backend; DEFAULT is built once at class load from Logger2(27) and the main
 * looper.
 */
package app.api.client;

import app.api.internal.Logger2;

import android.os.Looper;

public final class ApiBridge {
    public static final ApiBridge DEFAULT;
    public final Logger2 backend;

    static {
        Logger2 logger = new Logger2(27);
        Looper mainLooper = Looper.getMainLooper();
        DEFAULT = new ApiBridge(logger, mainLooper);
    }

    public ApiBridge(Logger2 logger2, Looper looper) {
        this.backend = logger2;
    }
}
