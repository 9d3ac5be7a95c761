/*
 * Wraps a CipherFactory in a KeyedLookup adapter chosen by the runtime, and keeps three shared
 * selectors built from different factories.
 */
package app.crypto2;

import adapters.LegacyProviderAdapter;
import app.coroutine.KeyedLookupAdapter;
import app.support.ServiceHelper;
import ciphers.CipherFactoryA;
import keyexchange.CipherFactoryC;
import platform.AndroidCheck;
import services.CipherFactoryB;

public final class ProviderSelector {
    public static final ProviderSelector defaultEngine =
            new ProviderSelector(new CipherFactoryA(17));
    public static final ProviderSelector alternateEngine =
            new ProviderSelector(new CipherFactoryB(18));
    public static final ProviderSelector fallbackEngine;
    public final KeyedLookup engine;

    static {
        new ProviderSelector(new CipherFactoryA(19));
        fallbackEngine = new ProviderSelector(new CipherFactoryC(19));
        new ProviderSelector(new CipherFactoryB(17));
        new ProviderSelector(new CipherFactoryA(18));
        new ProviderSelector(new CipherFactoryC(18));
    }

    public ProviderSelector(CipherFactory factory) {
        // The checks run in order and the first match wins: AndroidCheck first, then the
        // java.vendor property, and LegacyProviderAdapter otherwise. A missing property gives
        // null, which the equals call never matches.
        if (AndroidCheck.isAvailable()) {
            engine = new KeyedLookupAdapter(16, factory);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            engine = new ServiceHelper(factory);
        } else {
            engine = new LegacyProviderAdapter(21, factory);
        }
    }
}
