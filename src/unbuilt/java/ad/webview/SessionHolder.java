/*
 * Holds one kotlin.Lazy, built at construction from a TaggedFunction0 of kind 26 over the given
 * session repository.
 */
package ad.webview;

import app.flow.TaggedFunction0;

import app.identity.SessionRepository;

public final class SessionHolder {
   public final kotlin.Lazy lazySession;

   public SessionHolder(SessionRepository sessionRepository) {
      gd.l_2.f(sessionRepository, "sessionRepository");
      this.lazySession = he.l_2.H(new TaggedFunction0(26, sessionRepository));
   }
}
