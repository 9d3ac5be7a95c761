/*
 * Reads the device's advertising identifiers once per successful run by binding to the Google Play
 * services identifier service and, on devices whose manufacturer is HUAWEI, to the Huawei open
 * device id service. Each service is bound, queried through its stub for an id and a
 * limit-tracking flag, and unbound again. The results are written into the objects returned by
 * AdvertisingIdInfo.getInstance() and OpenAdvertisingIdInfo.getInstance(). An AtomicBoolean keeps
 * concurrent calls from running at once and is cleared again when no context is available or
 * neither id could be read.
 */
package talnetix;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.binding.IdentifierServiceConnection;
import ads.diagnostics.ErrorLogger;
import ads.identifier.AdvertisingIdInfo;
import ads.identifier.AdvertisingIdService;
import ads.identifier.AdvertisingIdServiceStub;
import ads.identifier.OpenAdvertisingIdInfo;
import ads.identifier.OpenDeviceIdService;
import ads.identifier.OpenDeviceIdServiceStub;
import ads.logging.Logger;
import ads.support.ApplicationContextProvider;
import ads.support.Globals;

public final class AdvertisingIdInitializer {
    public final ApplicationContextProvider contextProvider;
    public final IdSource firebaseIdSource;
    public final TalneTixStatus appSetIdSource;
    public final Logger logger;
    /**
     * True while a run is in progress or after a run that read at least one id; later calls return
     * at once while it is set.
     */
    public final AtomicBoolean initialized;

    public AdvertisingIdInitializer(ApplicationContextProvider contextProvider, IdSource fIdDataSource, TalneTixStatus appSetIdDataSource, Logger logger) {
        gd.l_2.f(contextProvider, "contextProvider");
        gd.l_2.f(fIdDataSource, "fIdDataSource");
        gd.l_2.f(appSetIdDataSource, "appSetIdDataSource");
        gd.l_2.f(logger, "logger");
        this.contextProvider = contextProvider;
        this.firebaseIdSource = fIdDataSource;
        this.appSetIdSource = appSetIdDataSource;
        this.logger = logger;
        this.initialized = new AtomicBoolean(false);
    }

    public final void initializeAdvertisingIds() {
        // compareAndSet lets exactly one caller pass; any other caller sees true and returns
        // without touching the services.
        if (!this.initialized.compareAndSet(false, true)) {
            return;
        }
        contextProvider.getClass();
        // The context comes from the static Globals.appContext, not from the provider object; when
        // it is null, clearing the flag lets a later call try again.
        Context context = Globals.appContext;
        if (context == null) {
            this.logger.error("initializeAdvertisingIds: ApplicationContext not initialized", null);
            this.initialized.set(false);
            return;
        }

        AdvertisingIdInfo gms = AdvertisingIdInfo.getInstance();
        // These flags start true and are set false on any bind or read failure; only both being
        // false resets the initialized flag.
        boolean google = true;
        boolean huawei = true;
        
        gms.getClass();
        IdentifierServiceConnection connection = new IdentifierServiceConnection(1);
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        boolean bound = false;
        try {
            // A bind that throws is logged and treated like a bind that returned false.
            bound = context.bindService(intent, connection, 1);
        } catch (Exception e) {
            ErrorLogger.log("Couldn't bind to identifier service intent", e);
        }
        if (bound) {
            try {
                // getBinder can throw TimeoutException, which the first catch logs separately from
                // all other read errors.
                AdvertisingIdService binder = (AdvertisingIdService) AdvertisingIdServiceStub.asInterface(connection.getBinder());
                gms.id = binder.getId();
                gms.limitTracking = binder.isLimitTracking();
            } catch (TimeoutException e2) {
                ErrorLogger.log("Timed out getting advertising ID service connection", e2);
                google = false;
            } catch (Exception e3) {
                ErrorLogger.log("Couldn't get advertising info", e3);
                google = false;
            } finally {
                if (bound) {
                    context.unbindService(connection);
                }
            }
        } else {
            if (bound) {
                context.unbindService(connection);
            }
            google = false;
        }
        
        // Locale.ROOT keeps the upper-casing independent of the device language, so the comparison
        // with "HUAWEI" is stable.
        if (Build.MANUFACTURER.toUpperCase(Locale.ROOT).equals("HUAWEI")) {
            OpenAdvertisingIdInfo oaid = OpenAdvertisingIdInfo.getInstance();
            oaid.getClass();
            IdentifierServiceConnection connection2 = new IdentifierServiceConnection(2);
            Intent intent2 = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
            intent2.setPackage("com.huawei.hwid");
            boolean bound2 = false;
            try {
                bound2 = context.bindService(intent2, connection2, 1);
            } catch (Exception e6) {
                ErrorLogger.log("Couldn't bind to identifier service intent", e6);
            }
            if (bound2) {
                // Same read-and-unbind pattern as the Google branch, writing the id and
                // limit-tracking flag into the OAID object.
                try {
                    OpenDeviceIdService binder2 = (OpenDeviceIdService) OpenDeviceIdServiceStub.asInterface(connection2.getBinder());
                    oaid.id = binder2.getId();
                    oaid.limitTracking = binder2.isLimitTracking();
                } catch (TimeoutException e4) {
                    ErrorLogger.log("Timed out getting Huawei OAID service connection", e4);
                    huawei = false;
                } catch (Exception e5) {
                    ErrorLogger.log("Couldn't get openAdvertising info", e5);
                    huawei = false;
                } finally {
                    context.unbindService(connection2);
                }
            } else {
                huawei = false;
            }
        } else {
            // On non-Huawei devices the Huawei flag is false, so success there depends on the
            // Google read alone.
            huawei = false;
        }

        // Allow a later retry when no identifier could be read.
        if (!google && !huawei) {
            this.initialized.set(false);
        }
    }
}
