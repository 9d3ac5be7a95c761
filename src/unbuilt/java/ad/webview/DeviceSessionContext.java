/*
 * Bundles a device-info repository and a session repository into one holder with final fields, so
 * both can be passed as a single dependency.
 */
package ad.webview;

import app.identity.DeviceInfoRepository;
import app.identity.SessionRepository;

public final class DeviceSessionContext {
   public final DeviceInfoRepository deviceInfoRepository;
   public final SessionRepository sessionRepository;

   public DeviceSessionContext(DeviceInfoRepository deviceInfoRepository, SessionRepository sessionRepository) {
      this.deviceInfoRepository = deviceInfoRepository;
      this.sessionRepository = sessionRepository;
   }

}
