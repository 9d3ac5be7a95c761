/*
 * Builds one of two webview services from a ComponentContainer, chosen by the index fixed at
 * construction. Index 0 resolves an AdsTokenContext and wraps it in a StatusCollector. Any other
 * index resolves a game-id event reporter, the session repository and game-id accessors, and
 * combines them into a GameIdCheck. Each dependency is looked up by its class token paired with an
 * empty qualifier string.
 */
package app.di;

import ad.webview.AdsTokenContext;
import ad.webview.GameIdAccessors;
import ad.webview.GameIdCheck;
import ad.webview.GameIdEventReporter;
import ad.webview.StatusCollector;
import ads.events.ComponentContainer;
import app.identity.SessionRepository;
import gd.Reflection;
import gd.f_2;

public final class RepositoryFactory implements fd.a_2 {
    public final ComponentContainer component;
    public final int index;

    public RepositoryFactory(ComponentContainer componentContainer, int n) {
        this.index = n;
        this.component = componentContainer;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            default: {
                f_2 kClass = Reflection.a(GameIdEventReporter.class);
                // The lookup key pairs the class token from Reflection.a with a qualifier name, so
                // the same class under a different name would be a separate key.
                AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
                ComponentContainer component = this.component;
                GameIdEventReporter gameIdEventReporter = (GameIdEventReporter) component.resolve(key);
                SessionRepository sessionRepository = (SessionRepository) component.resolve(new AndroidCanvasWrapper(Reflection.a(SessionRepository.class), ""));
                GameIdAccessors gameIdAccessors = (GameIdAccessors) component.resolve(new AndroidCanvasWrapper(Reflection.a(GameIdAccessors.class), ""));
                // Constructor argument order is reporter, session repository, accessors, matching
                // the order of the three lookups above.
                return new GameIdCheck(gameIdEventReporter, sessionRepository, gameIdAccessors);
            }
            // Case 0 has no body, so it breaks out of the switch and reaches the StatusCollector
            // code after it; a new index needs its own case with a return, or it will land in the
            // default branch.
            case 0: 
        }
        f_2 kClass = Reflection.a(AdsTokenContext.class);
        AndroidCanvasWrapper key = new AndroidCanvasWrapper(kClass, "");
        AdsTokenContext adsTokenContext = (AdsTokenContext) this.component.resolve(key);
        return new StatusCollector(adsTokenContext);
    }
}
