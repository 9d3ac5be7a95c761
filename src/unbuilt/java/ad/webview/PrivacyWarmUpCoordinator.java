/*
 * Bundles a coroutine scope, a dispatcher, an AdvertisingIdInitializer, a DiagnosticEventSender
 * and a Logger with a started flag. Each dependency is passed to l_2.f before any field is
 * assigned, and all fields are final.
 */
package ad.webview;

import talnetix.AdvertisingIdInitializer;
import gd.l_2;
import java.util.concurrent.atomic.AtomicBoolean;
import logging.Logger;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class PrivacyWarmUpCoordinator {

    public final CoroutineScope warmUpScope;
    public final CoroutineDispatcher ioDispatcher;
    public final AdvertisingIdInitializer privacyDataSource;
    public final DiagnosticEventSender sendDiagnosticEvent;
    public final Logger logger;
    public final AtomicBoolean started;

    public PrivacyWarmUpCoordinator(
            CoroutineScope warmUpScope,
            CoroutineDispatcher ioDispatcher,
            AdvertisingIdInitializer privacyDataSource,
            DiagnosticEventSender sendDiagnosticEvent,
            Logger logger
    ) {
        l_2.f(warmUpScope, "warmUpScope");
        l_2.f(ioDispatcher, "ioDispatcher");
        l_2.f(privacyDataSource, "privacyDeviceInfoDataSource");
        l_2.f(sendDiagnosticEvent, "sendDiagnosticEvent");
        l_2.f(logger, "logger");

        this.warmUpScope = warmUpScope;
        this.ioDispatcher = ioDispatcher;
        this.privacyDataSource = privacyDataSource;
        this.sendDiagnosticEvent = sendDiagnosticEvent;
        this.logger = logger;
        // The flag begins false; as an AtomicBoolean it can be flipped by compareAndSet from
        // exactly one thread even when callers race.
        this.started = new AtomicBoolean(false);
    }
}
