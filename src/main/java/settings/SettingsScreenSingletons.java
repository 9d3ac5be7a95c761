package settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import screens.TextContent;

/**
 * The settings screen's composable lambdas that capture nothing, made once.
 */
public final class SettingsScreenSingletons {
    /** The top bar's title. */
    public static final ComposableLambdaImpl titleContent = new ComposableLambdaImpl(-1118373618, false, new TextContent(2, null));

    private SettingsScreenSingletons() {
    }
}
