/*
 * Handles one accepted LocalSocket for a UnixRpcServer. LocalRpcAcceptor.authenticatePeer checks
 * the peer first, and a rejected peer gets no session. An accepted peer gets a numbered session
 * job. The job runs SocketRelayAction on the IO dispatcher in the session manager's scope and is
 * added to the manager's clientJobs set.
 */
package app.rpc.unixserver;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import naming.ContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.coroutines.LaunchKt;
import kotlin.ResultKt;
import app.ipc.ShutdownTask;
import app.statesync.ServiceHelper;
import app.vpn.VpnEventHandler;
import kotlin.coroutines.Continuation;
import functions.BinaryFunction;
import kotlinx.coroutines.CoroutineDispatcher;
import android.net.LocalSocket;

import java.util.Collection;
import java.util.Set;
import text.Texts;

public final class ClientSessionCoroutine extends SuspendLambda implements BinaryFunction {
    /**
     * Set by create from the first argument; invokeSuspend casts it to LocalSocket.
     */
    public Object client;
    public final UnixRpcServer server;

    public ClientSessionCoroutine(UnixRpcServer unixServer, Continuation continuation) {
        super(2, continuation);
        this.server = unixServer;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ClientSessionCoroutine rpcServerSessionManagerDispatchClient = new ClientSessionCoroutine(this.server, continuation);
        rpcServerSessionManagerDispatchClient.client = object;
        return rpcServerSessionManagerDispatchClient;
    }

    @Override
    public final Object apply2(Object object, Object object2) {
        // A fresh instance is built for each client and run straight through; its return value is
        // dropped and Unit is always returned.
        Object object3 = this.create((LocalSocket)object, (Continuation)object2);
        Unit unit = Unit.INSTANCE;
        ((ClientSessionCoroutine)object3).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        LocalSocket localSocket = (LocalSocket) this.client;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(object);
        UnixRpcServer unixRpcServer = this.server;
        ShutdownTask socketIo = unixRpcServer.socketIo;
        socketIo.getClass();
        Intrinsics.checkNotNullParameter(localSocket, "client");
        // When authentication fails nothing is launched and Unit is returned.
        if (LocalRpcAcceptor.INSTANCE.authenticatePeer(localSocket, unixRpcServer.logger, "UnixRpcServer")) {
            ServiceHelper sessionManager = unixRpcServer.sessionManager;
            sessionManager.getClass();
            SessionManagerDependencies rpcServerSessionManagerDependencies = (SessionManagerDependencies)sessionManager.primary;
            // After construction the counter starts at 0, so the first session is number 1; a
            // reset through AcceptCancelHandler makes the next one 1 again.
            int n = rpcServerSessionManagerDependencies.clientIdSeq.incrementAndGet();
            CoroutineDispatcher dispatcher = Dispatchers.getIO();

            String sessionName = Texts.messageWith(n, "rpc-server/session#");
            CoroutineScope scope = rpcServerSessionManagerDependencies.scope;
            // The coroutine is named from the session id and runs SocketRelayAction over this
            // socket with the session manager.
            Job job1 = LaunchKt.launch(scope, dispatcher.plus(ContextKt.withName(scope, sessionName)), null, new SocketRelayAction(sessionManager, localSocket), 2);
            Set set = (Set) sessionManager.secondary;
            Intrinsics.checkNotNullExpressionValue(set, "clientJobs");

            ((Collection)set).add(job1);
            job1.invokeOnCompletion(new VpnEventHandler(sessionManager, 1, job1));
        }
        return Unit.INSTANCE;
    }
}
