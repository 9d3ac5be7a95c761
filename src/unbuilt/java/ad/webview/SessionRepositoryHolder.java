/*
 * Holds a single session repository, checked by name in the constructor and kept in a final field.
 */
package ad.webview;

import gd.Intrinsics;
import app.identity.SessionRepository;

public final class SessionRepositoryHolder {
    public final SessionRepository sessionRepository;

    public SessionRepositoryHolder(SessionRepository sessionRepository) {
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");

        this.sessionRepository = sessionRepository;
    }
}
