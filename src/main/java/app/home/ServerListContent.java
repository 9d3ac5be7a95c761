/*
 * Fills a LazyColumn with the server list. For each ServerGroupSection in groups, it adds a header
 * interval built from HomeComponentsKt.wrapInList(section), then an interval with one item per
 * server in that section. The captured expansion flag, view model, both callbacks and both
 * MutableState holders are handed unchanged to each section's ServerListItemLambda, so all server
 * rows share them.
 */
package app.home;

import home.HomeViewModel;

import components.HomeComponentsKt;

import app.billing.LambdaDispatcher;

import java.util.List;

public final class ServerListContent implements kotlin.jvm.functions.Function1 {
    public final boolean expanded;
    public final List groups;
    public final HomeViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onServerClick;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final androidx.compose.runtime.MutableState uiState;
    public final androidx.compose.runtime.MutableState pingState;

    public ServerListContent(List groups, boolean expanded, kotlin.jvm.functions.Function0 onServerClick, HomeViewModel viewModel, kotlin.jvm.functions.Function0 onRefresh, androidx.compose.runtime.MutableState uiState, androidx.compose.runtime.MutableState pingState) {
        this.groups = groups;
        this.expanded = expanded;
        this.onServerClick = onServerClick;
        this.viewModel = viewModel;
        this.onRefresh = onRefresh;
        this.uiState = uiState;
        this.pingState = pingState;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListIntervalContent listScope = (androidx.compose.foundation.lazy.LazyListIntervalContent) obj;
        gd.l_2.f(listScope, "$this$LazyColumn");
        // Sections are visited in list order, and each one's header interval is added before its
        // server interval, so headers sit above their servers. A section with no servers still
        // gets its header interval.
        for (ServerGroupSection serverGroupSection : (List<ServerGroupSection>) this.groups) {
            List listWrapInList = HomeComponentsKt.wrapInList(serverGroupSection);
            // The header interval uses variant 12 for both LambdaDispatcher and a0.t0_2 and
            // variant 0 for ListItemInvoker. The server interval below follows the same pattern
            // with 13, 13 and 1.
            LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(12);
            int size = listWrapInList.size();
            a0.t0_2 headerKeys = new a0.t0_2(lambdaDispatcher, 12, listWrapInList);
            ListItemInvoker listItemInvoker = new ListItemInvoker(0, listWrapInList);
            ContentLambda contentLambda = new ContentLambda(0, listWrapInList);
            androidx.compose.runtime.internal.ComposableLambdaImpl headerContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, contentLambda);
            androidx.compose.foundation.lazy.LazyListScope intervals = listScope;
            // The count given to items comes from the same list that feeds the key and content
            // lambdas, so they are only asked for indices from 0 to size minus 1.
            intervals.items(size, headerKeys, listItemInvoker, (kotlin.jvm.functions.Function4) headerContent);
            List list = serverGroupSection.servers;
            LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(13);
            int size2 = list.size();
            a0.t0_2 serverKeys = new a0.t0_2(lambdaDispatcher2, 13, list);
            ListItemInvoker listItemInvoker2 = new ListItemInvoker(1, list);
            ServerListItemLambda serverListItemLambda = new ServerListItemLambda(
                    list,
                    serverGroupSection,
                    this.expanded,
                    this.onServerClick,
                    this.viewModel,
                    this.onRefresh,
                    this.uiState,
                    this.pingState
            );
            androidx.compose.runtime.internal.ComposableLambdaImpl serverContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, serverListItemLambda);
            intervals.items(size2, serverKeys, listItemInvoker2, (kotlin.jvm.functions.Function4) serverContent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
