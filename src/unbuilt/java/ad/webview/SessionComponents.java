/*
 * Holds a session repository in a final public field, set once by a constructor that checks its
 * arguments before storing anything.
 */
package ad.webview;

import kotlin.jvm.internal.Intrinsics;
import app.billing2.SdkPropertiesManager;
import app.identity.SessionRepository;

public final class SessionComponents {
    /**
     * Assigned only in the constructor after the null checks pass, so it is never null on a
     * constructed instance.
     */
    public final SessionRepository sessionRepository;

    /**
     * Rejects a null for either argument before storing the session repository.
     */
    public SessionComponents(SessionRepository sessionRepository, SdkPropertiesManager sdkPropertiesManager) {
        // Kotlin's check throws with the quoted name in its message, so callers can tell which
        // argument was null.
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(sdkPropertiesManager, "sdkPropertiesManager");

        this.sessionRepository = sessionRepository;
    }
}
