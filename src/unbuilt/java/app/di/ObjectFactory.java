/*
 * Creates objects for a Kotlin Function0 without looking anything up. The index given to the
 * constructor picks one branch of invoke. Indexes 0 to 16 each call a constructor with no
 * arguments, except 15 and 16, which build IndexedFactory with 0 and 1. There is no shared state,
 * so instances can be invoked in any order and from any number of callers.
 */
package app.di;

import app.billing2.CacheStore;
import app.billing2.ProductStore;
import app.billing2.SdkPropertiesManager;

import factory.IndexedFactory;

import app.identity.AuxEventFlowHolder;
import app.identity.EventBuffer;
import app.identity.EventFlowHolder;
import app.identity.OpportunityAdCache;

import app.ads.BillingConnector;
import app.ads.BillingResultHandler;
import app.ads.ClientFactory;
import app.ads.PurchaseStarter;

import kotlin.Unit;

import ad.webview.MetricsProvider;
import ad.webview.RemoteDataSource;
import ad.webview.TrackingSource;
import ad.webview.UrlUtils;

public final class ObjectFactory implements kotlin.jvm.functions.Function0 {

    /**
     * Set once in the constructor and read on every invoke, so a given ObjectFactory always yields
     * the same type.
     */
    public final int index;

    public ObjectFactory(int i) {

        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached. Invoking an instance with index 3 twice returns two distinct
        // OpportunityAdCache objects.
        switch (index) {
            case 0:
                return new ProductStore();

            case 1:
                return new SdkPropertiesManager();

            case 2:
                return new CacheStore();

            case 3:
                return new OpportunityAdCache();

            case 4:
                return new RemoteDataSource();

            case 5:
                return new UrlUtils();

            case 6:
                return new TrackingSource();

            case 7:
                return new EventFlowHolder();

            case 8:
                return new EventBuffer();

            case 9:
                return new AuxEventFlowHolder();

            case 10:
                return new MetricsProvider();

            case 11:
                return new ClientFactory();

            case 12:
                return new BillingResultHandler();

            case 13:
                return new BillingConnector();

            case 14:
                return new PurchaseStarter();

            case 15:
                // Indexes 15 and 16 differ only in the int passed to IndexedFactory: 0 for 15 and
                // 1 for 16.
                return new IndexedFactory(0);

            case 16:
                return new IndexedFactory(1);

            default:
                // Any index outside 0 to 16 returns the static field kotlin.Unit.INSTANCE instead of building
                // anything.
                return kotlin.Unit.INSTANCE;
        }
    }
}
