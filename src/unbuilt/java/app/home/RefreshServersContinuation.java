/*
 * Carries the suspended state of HomeViewModel.refreshServers between resumptions; on resume it
 * records the delivered value and calls refreshServers again with itself as the continuation.
 */
package app.home;

import home.HomeViewModel;

import com.alsazo.app.data.model.Server;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class RefreshServersContinuation extends ContinuationImpl {
    /**
     * Held between suspensions; this class itself never reads these values.
     */
    public HomeViewModel owner;
    public List servers;
    public String query;
    public Server server;
    public boolean forced;
    public boolean silent;
    public Object result;
    public int label;
    public final HomeViewModel service;

    public RefreshServersContinuation(HomeViewModel homeViewModel, ContinuationImpl actions) {
        super(actions);
        this.service = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here flags the coming call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Resumes refreshServers with null and two false values. The query, forced and silent
        // fields are not passed here.
        return this.service.refreshServers(null, false, false, RefreshServersContinuation.this);
    }
}
