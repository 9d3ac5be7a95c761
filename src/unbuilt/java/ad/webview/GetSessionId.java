/*
 * Returns the current session id by delegating to the repository, which must be a DataSource or
 * the cast in getSessionId throws.
 */
package ad.webview;

import app.identity.DataSource;
import app.identity.SessionRepository;
import gd.Intrinsics;

/** UseCase/Interactor класс. */
public final class GetSessionId {

    /** Зависимость, инжектируется через конструктор. */
    public final SessionRepository sessionRepository;

    public GetSessionId(SessionRepository sessionRepository) {
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        this.sessionRepository = sessionRepository;
    }

    public final String getSessionId() {
        return ((DataSource) sessionRepository).getSessionId();
    }
}
