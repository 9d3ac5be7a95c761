/*
 * Serves two unrelated jobs behind one no-argument function, chosen by index. Indexes 0 to 2 look
 * up a Logger, ConnectionStateManager or NotificationManager through the container from getKoin(),
 * passing the source supplier as second argument. The second constructor fixes index 3. That path
 * calls the y4.r_2 reader until it returns false, then reports how the loop ended to the y4.n_2
 * closer.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.connection.ConnectionStateManager;
import logging.Logger;
import app.vpn2.NotificationManager;
import java.io.IOException;

public final class ServiceResolver implements O3.a_2 {
    /**
     * target and source are typed as Object so one class can hold both shapes; the casts happen in
     * a().
     */
    public ServiceResolver(BaseVpnService baseVpnService, O3.a_2 nullaryFunction, int i) {
        this.index = i;
        this.target = baseVpnService;
        this.source = nullaryFunction;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                // source is cast to VpnServiceSupplier, so any other O3.a_2 passed to the first
                // constructor throws ClassCastException here.
                return ((T4.a_2) ((BaseVpnService) this.target).getKoin().c.b).a(P3.w_2.a(Logger.class), (VpnServiceSupplier) this.source);
            case 1:
                return ((T4.a_2) ((BaseVpnService) this.target).getKoin().c.b).a(P3.w_2.a(ConnectionStateManager.class), (VpnServiceSupplier) this.source);
            case 2:
                return ((T4.a_2) ((BaseVpnService) this.target).getKoin().c.b).a(P3.w_2.a(NotificationManager.class), (VpnServiceSupplier) this.source);
            // The first constructor must be given 0, 1 or 2, because this branch casts source to
            // y4.n_2 and target to y4.r_2.
            default:
                // Read frames until the stream ends, then close with a code matching how reading ended
                y4.n_2 connectionCloserVar = (y4.n_2) this.source;
                y4.r_2 frameReader = (y4.r_2) this.target;
                try {
                    // Only the first call passes true. A false result is turned into an
                    // IOException, so the catch below handles it like a read failure.
                    if (!frameReader.a(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // The loop body is empty: all the work happens in the condition, which passes
                    // false on every later call.
                    do {
                    } while (frameReader.a(false, this));
                } catch (IOException e) {
                    // An IOException leads to a(2, 2, e), then frameReader goes to s4.b_2.c, and
                    // Unit is returned instead of the exception.
                    connectionCloserVar.a(2, 2, e);
                    s4.b_2.c(frameReader);
                    return kotlin.Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any other throwable leads to a(3, 3, null) and the same s4.b_2.c call, and
                    // is then rethrown.
                    connectionCloserVar.a(3, 3, null);
                    s4.b_2.c(frameReader);
                    throw th;
                }
                // A normal end passes 1 and 9; all three exits pass frameReader to s4.b_2.c
                // exactly once.
                connectionCloserVar.a(1, 9, null);
                s4.b_2.c(frameReader);
                return kotlin.Unit.INSTANCE;
            }
    }

    public final int index;
    public final Object target;
    public final Object source;

    /**
     * Fixes index 3. The closer goes into source and the reader into target, which is where the
     * default branch expects them.
     */
    public ServiceResolver(y4.n_2 connectionCloserVar, y4.r_2 frameReader) {
        this.index = 3;
        this.source = connectionCloserVar;
        this.target = frameReader;
    }
}
