package compat;

import java.util.concurrent.TimeUnit;

/**
 * The timed waits and the forced kill that stopping a helper process uses, kept apart because
 * Process.waitFor with a timeout and destroyForcibly exist only from API 26.
 */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    /** Waits up to three seconds for a process asked to stop; true when it has exited. */
    public static boolean hasExited(Process process) throws InterruptedException {
        return process.waitFor(3, TimeUnit.SECONDS);
    }

    /** Waits up to two seconds after destroy; true when it has exited. */
    public static boolean hasExitedAfterDestroy(Process process) throws InterruptedException {
        return process.waitFor(2, TimeUnit.SECONDS);
    }

    /** Kills the process without waiting. */
    public static void forceKill(Process process) {
        process.destroyForcibly();
    }
}
