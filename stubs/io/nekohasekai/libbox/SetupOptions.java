/*
 * Stand-in for sing-box's libbox (io.nekohasekai.libbox), the gomobile binding of the sing-box
 * engine, which is not served anywhere this project builds. It holds only the members the app
 * calls, written from those callers.
 */
package io.nekohasekai.libbox;

/** Paths and log settings given to Libbox.setup once per process. */
public final class SetupOptions {
    private String basePath = "";
    private String workingPath = "";
    private String tempPath = "";
    private long logMaxLines;
    private boolean debug;

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public void setWorkingPath(String workingPath) {
        this.workingPath = workingPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public void setLogMaxLines(long logMaxLines) {
        this.logMaxLines = logMaxLines;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
