/*
 * Bundles session storage, a cache, a clock source and a session fetcher so they travel as one
 * object.
 */
package app.display;

import ad.webview.ClockSource;
import ads.support.ApplicationContextProvider;
import app.identity.CacheStorage;
import app.identity.SessionFetcher;
import app.identity.SessionRepository;

public final class DependencyHolder {
    public final CacheStorage cache;
    public final ClockSource client;
    public final SessionFetcher fetcher;
    public final SessionRepository storage;

    /**
     * Field client receives the ClockSource argument, and field storage receives the
     * SessionRepository.
     */
    public DependencyHolder(SessionRepository sessionRepository, ApplicationContextProvider applicationContextProvider, CacheStorage cacheStorage, ClockSource clockSource, SessionFetcher sessionFetcher) {
        this.storage = sessionRepository;
        this.cache = cacheStorage;
        this.client = clockSource;
        this.fetcher = sessionFetcher;
    }
}
