/*
 * Holds one SessionRepository in a public final field, first passed with its name to gd.l_2.f.
 */
package ad.webview;

import app.identity.SessionRepository;

public final class SessionAccessor {
   public final SessionRepository sessionRepository;

   public SessionAccessor(SessionRepository sessionRepository) {
      gd.l_2.f(sessionRepository, "sessionRepository");
      this.sessionRepository = sessionRepository;
   }
}
