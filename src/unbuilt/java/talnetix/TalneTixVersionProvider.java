/*
 * Supplies the Ad Quality SDK version, computed through readSdkVersion and held in a kotlin.Lazy.
 * readSdkVersion returns the SDK's version string, or null in four cases: the string is null, it
 * is rejected by od.j_2.x0, the SDK class or method is absent, or any other failure occurs.
 * Missing-SDK cases are logged only when level 3 is loggable, and every other failure is logged as
 * an error.
 */
package talnetix;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import logging.Logger;

public final class TalneTixVersionProvider implements VersionProvider {
    public final Logger logger;
    public final kotlin.Lazy version;

    public TalneTixVersionProvider(Logger logger) {
        this.logger = logger;
        this.version = he.l_2.H(() -> readSdkVersion(this));
    }

    public static final String readSdkVersion(TalneTixVersionProvider provider) {
        Logger log = provider.logger;
        try {
            String sdkVersion = IronSourceAdQuality.getSDKVersion();
            if (sdkVersion == null || od.j_2.x0(sdkVersion)) {
                return null;
            }
            return sdkVersion;
        } catch (NoClassDefFoundError e) {
            if (log.isLoggable(3)) {
                log.log("Ad Quality SDK not available: " + e.getMessage());
            }
            return null;
        } catch (NoSuchMethodError e) {
            if (log.isLoggable(3)) {
                log.log("Ad Quality SDK not available: " + e.getMessage());
            }
            return null;
        } catch (Throwable th) {
            // The SDK call declares no ClassNotFoundException, so it is matched here.
            if (th instanceof ClassNotFoundException) {
                if (log.isLoggable(3)) {
                    log.log("Ad Quality SDK not available: " + th.getMessage());
                }
                return null;
            }
            // Any other throwable, including runtime exceptions from the SDK, is logged here and
            // still yields null, so this method never throws.
            log.logError("Failed to get Ad Quality version", th);
            return null;
        }
    }



}
