/*
 * Bundles a session repository and the coherence library manager into one holder with final
 * fields, so both can travel as a single dependency.
 */
package ad.webview;

import app.identity.SessionRepository;
import coherence.CoherenceLibraryManager;

public final class SessionCoherenceHolder {
   public final SessionRepository sessionRepository;
   public final CoherenceLibraryManager coherenceLibraryManager;

   public SessionCoherenceHolder(SessionRepository sessionRepository, CoherenceLibraryManager coherenceLibraryManager) {
      this.sessionRepository = sessionRepository;
      this.coherenceLibraryManager = coherenceLibraryManager;
   }

}
