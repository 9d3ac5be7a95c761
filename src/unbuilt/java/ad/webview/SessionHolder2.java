/*
 * Keeps a session repository and a lazy value computed by a TaggedFunction0 bound to this holder.
 * Nothing is computed until sessionLazy is first read, and that happens after both fields are set
 * in the constructor.
 */
package ad.webview;

import app.flow.TaggedFunction0;
import app.identity.SessionRepository;
import kotlin.jvm.internal.Intrinsics;
import he.LazyUtils;
import kotlin.Lazy;

public final class SessionHolder2 {

    public final SessionRepository sessionRepository;

    /** Ленивое значение, вычисляется по требованию. */
    public final Lazy sessionLazy;

    public SessionHolder2(SessionRepository sessionRepository) {
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        this.sessionRepository = sessionRepository;
        this.sessionLazy = LazyUtils.lazy(new TaggedFunction0(24, this));
    }
}
