/*
 * Bundles four collaborators for ad services: an IO dispatcher, a LocalStorage stored as
 * httpClientProvider, a session repository and a logger. The constructor hands each argument with
 * its parameter name to gd.l_2.f before assigning any field, and all four fields are public and
 * final.
 */
package ad.webview;

import app.identity.SessionRepository;

import logging.Logger;

public final class AdServiceDependencies {
   public final qd.v_2 ioDispatcher;
   public final LocalStorage httpClientProvider;
   public final SessionRepository sessionRepository;
   public final Logger logger;

   public AdServiceDependencies(qd.v_2 ioDispatcher, LocalStorage httpClientProvider, SessionRepository sessionRepository, Logger logger) {
      gd.l_2.f(ioDispatcher, "ioDispatcher");
      gd.l_2.f(httpClientProvider, "httpClientProvider");
      gd.l_2.f(sessionRepository, "sessionRepository");
      gd.l_2.f(logger, "logger");
      this.ioDispatcher = ioDispatcher;
      this.httpClientProvider = httpClientProvider;
      this.sessionRepository = sessionRepository;
      this.logger = logger;
   }
}
