package routes;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

/**
 * navigation-compose's NavGraphBuilder.composable(route) { … } with every other argument at its
 * default, as NavHostAction registers each screen.
 */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    public static void addScreen(NavGraphBuilder builder, String route, Function4 content) {
        // The library's defaults: no arguments or deep links, no transitions of its own (the pop
        // transitions follow the enter and exit ones) and no size transform.
        NavGraphBuilderKt.composable(builder, route, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null, null, null, null, content);
    }
}
