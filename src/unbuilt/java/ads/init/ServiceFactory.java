/*
 * Resolves one dependency from the global service locator, chosen by the index given at
 * construction. Each call looks up the registry again by Kotlin class and a qualifier string, and
 * nothing is cached in this factory. Lookups of the same class are told apart by their qualifier;
 * AdsRequest, for example, is requested under diagnostics, operative and universal.
 */
package ads.init;

import app.di.ServiceComponent;
import app.di.ServiceLocator;

import runtime.Reflection;

import talnetix.UniversalRequestStoreWriter;

import app.identity.SessionRepository;

import ad.webview.ClockSource;
import ad.webview.SessionConfigProvider;

import app.ads.AdsRequest;

import logging.Logger;

import dispatch.DispatcherHolder;

public final class ServiceFactory implements functions.Factory {
    public final int index;

    /**
     * Only the index is kept, and it fixes which lookup every invoke call performs.
     */
    public ServiceFactory(ServiceComponent component, int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indices 4 and 9 perform the same ClockSource lookup. Any index outside 0 to 10, negative
        // ones included, falls to the SessionRepository lookup.
        switch (this.index) {
            case 0: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                // SessionConfigProvider is requested under two qualifiers: other_req here and
                // op_event_req at index 3.
                return locator.registry.get(Reflection.getOrCreateKotlinClass(SessionConfigProvider.class), "other_req");
            }
            case 1: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                return locator.registry.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), "");
            }
            case 2: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                // The three AdsRequest lookups, at indices 2, 5 and 6, differ only in their
                // qualifier, so swapping those strings changes which instance each index returns.
                return locator.registry.get(Reflection.getOrCreateKotlinClass(AdsRequest.class), "diagnostics");
            }
            case 3: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                return locator.registry.get(Reflection.getOrCreateKotlinClass(SessionConfigProvider.class), "op_event_req");
            }
            case 4: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                return locator.registry.get(Reflection.getOrCreateKotlinClass(ClockSource.class), "");
            }
            case 5: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                return locator.registry.get(Reflection.getOrCreateKotlinClass(AdsRequest.class), "operative");
            }
            case 6: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                return locator.registry.get(Reflection.getOrCreateKotlinClass(AdsRequest.class), "universal");
            }
            case 7: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                return locator.registry.get(Reflection.getOrCreateKotlinClass(UniversalRequestStoreWriter.class), "");
            }
            case 8: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                return locator.registry.get(Reflection.getOrCreateKotlinClass(Logger.class), "");
            }
            case 9: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                return locator.registry.get(Reflection.getOrCreateKotlinClass(ClockSource.class), "");
            }
            case 10: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                return locator.registry.get(Reflection.getOrCreateKotlinClass(DispatcherHolder.class), "");
            }
            default: {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                // The default branch covers index 11 as well as any unexpected value, so a wrong
                // index returns a SessionRepository instead of failing.
                return locator.registry.get(Reflection.getOrCreateKotlinClass(SessionRepository.class), "");
            }
        }
    }
}
