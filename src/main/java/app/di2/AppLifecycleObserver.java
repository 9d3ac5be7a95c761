/*
 * Writes a diagnostics line tagged UnblockApp whenever the observed lifecycle owner reaches its
 * started or stopped state, and does nothing else.
 */
package app.di2;

import diagnostics.DiagnosticsLog;

public final class AppLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
        DiagnosticsLog.log("UnblockApp", "Process moved to foreground");
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
        DiagnosticsLog.log("UnblockApp", "Process moved to background");
    }
}
