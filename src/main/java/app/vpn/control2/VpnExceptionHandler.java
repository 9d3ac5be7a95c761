/*
 * Coroutine exception handler tied to one VpnController. It logs each failure it receives, under a
 * fixed message, to the Observability that is the target of the controller's transitionReporter.
 */
package app.vpn.control2;

import app.observability.Observability;
import app.statesync.SyncAdapter;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class VpnExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final VpnController controller;

    public VpnExceptionHandler(VpnController vpnController) {
        // Registered under CoroutineExceptionHandler.Key, so adding it to a context replaces any
        // handler already stored under that key.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.controller = vpnController;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext coroutineContext, Throwable failure) {
        SyncAdapter syncAdapter = this.controller.transitionReporter;
        P3.k_2.f(failure, "failure");
        ((Observability) syncAdapter.target).log("VpnController publishExternalState failed", failure);
    }
}
