/*
 * Reports whether module initialization is switched on by reading the "enable_modules_init" entry
 * from the extras of the session's current configuration.
 */
package ad.webview;

import ads.model.InitializationConfigurationInternal;
import app.identity.DataSource;
import app.identity.SessionRepository;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/** UseCase/Interactor класс. */
public final class GetIsModulesInitEnabled {

    /** Зависимость, инжектируется через конструктор. */
    public final SessionRepository sessionRepository;

    public GetIsModulesInitEnabled(SessionRepository sessionRepository) {
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        this.sessionRepository = sessionRepository;
    }

    public final boolean isModulesInitEnabled() {
        Map extras;
        // The repository is cast to DataSource, so any other SessionRepository implementation
        // throws ClassCastException here.
        InitializationConfigurationInternal dataSource =
                ((DataSource) sessionRepository).configuration;
        String value = null;
        if (dataSource != null && (extras = dataSource.extras) != null) {
            value = (String) extras.get("enable_modules_init");
        }
        // Only the exact string "true" enables it. A missing configuration, extras map or key
        // gives false, as does any other text such as "TRUE" or "1". A value that is not a String
        // fails the cast above.
        return Intrinsics.areEqual(value, "true");
    }
}
