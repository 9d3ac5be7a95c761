/*
 * Function1 that logs a stop failure through a StopCommandRouter's logger and returns Unit. Mode 0
 * writes a revoke message and skips cancellations. Every other mode logs any throwable,
 * cancellations included, as a stop() failure.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs failed stop requests through the logger of a {@link StopCommandRouter}.
 * Mode 0 reports revoke stop failures and ignores cancellation.
 */
public final class StopFailureLogger implements Function1 {

    public final int mode;

    public final StopCommandRouter callback;

    @Override
    public final Object invoke(Object p1) {
        switch (mode) {
            case 0: {
                // The argument must be a non-null Throwable: any other type fails this cast, and
                // null fails the check on the next line.
                Throwable throwable = (Throwable)p1;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // kotlinx.coroutines cancellation uses this exception type, so a cancelled revoke
                // stop is not logged as an error.
                if (!(throwable instanceof CancellationException)) {
                    callback.logger.error("BaseVpnService revoke stop failed: " + throwable);
                }
                return Unit.INSTANCE;
            }

            // Any mode other than 0, for example 1, takes this branch, with no cancellation
            // filter.
            default: {
                Throwable throwable = (Throwable)p1;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                callback.logger.error("BaseVpnService stop() failed: " + throwable);
                return Unit.INSTANCE;
            }
        }
    }

    public StopFailureLogger(StopCommandRouter stopCommandRouter, int mode) {
        this.mode = mode;
        this.callback = stopCommandRouter;
    }
}
