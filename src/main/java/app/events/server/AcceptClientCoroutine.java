/*
 * Per-connection coroutine body for the Unix events server. It checks the peer of an accepted
 * local socket. If the peer passes, it assigns a session id, names a coroutine after it and
 * launches a ConnectionForwarder on the IO dispatcher within the session manager's scope. The
 * running job goes into the manager's session map, and a ClientSessionCompletion removes it when
 * the job ends. The body has no suspension point, so each run finishes in one call.
 */
package app.events.server;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.coroutines.LaunchKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;
import naming.ContextKt;
import kotlin.ResultKt;
import app.rpc.unixserver.LocalRpcAcceptor;
import app.sessions.EventsSessionManager;

import android.net.LocalSocket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import functions.BinaryFunction;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import text.Texts;

/** Authenticates one accepted events client and launches its session. */
public final class AcceptClientCoroutine extends SuspendLambda implements BinaryFunction {
    public final UnixEventsServer server;
    /**
     * Accepted client socket; create sets it on the fresh instance before invokeSuspend reads it.
     */
    public Object socket;

    public AcceptClientCoroutine(UnixEventsServer server, Continuation completion) {
        super(2, completion);
        this.server = server;
    }

    /**
     * Returns a new instance per socket, so concurrent accepts never share the socket field.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        AcceptClientCoroutine acceptClientCoroutine = new AcceptClientCoroutine(this.server, completion);
        acceptClientCoroutine.socket = value;
        return acceptClientCoroutine;
    }

    /**
     * Runs the body immediately and always returns Unit, since every path of invokeSuspend
     * finishes without suspending.
     */
    @Override
    public final Object apply2(Object socket, Object completion) {
        Unit unit = Unit.INSTANCE;
        AcceptClientCoroutine entity = (AcceptClientCoroutine) create((LocalSocket) socket, (Continuation) completion);
        entity.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LocalSocket clientSocket = (LocalSocket) socket;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        UnixEventsServer current = server;
        // A peer that fails authentication gets no session and consumes no session id.
        if (!LocalRpcAcceptor.INSTANCE.authenticatePeer(clientSocket, current.logger, "UnixEventsServer")) {
            return Unit.INSTANCE;
        }
        EventsSessionManager connectionLoop = current.connectionLoop;
        connectionLoop.getClass();
        // incrementAndGet gives each session a distinct id; a counter at 4 yields session 5.
        int sessionId = connectionLoop.getSessionIdSeq().incrementAndGet();
        String sb = Texts.messageWith(sessionId, "events-server/session#");

        CoroutineScope forwardingScope = connectionLoop.getScope();
        CoroutineName sessionContext = ContextKt.withName(forwardingScope, sb);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        ConnectionForwarder forwarder = new ConnectionForwarder(connectionLoop, clientSocket,
                sessionContext, null);
        Job session = LaunchKt.launch(forwardingScope,
                dispatcher.plus(sessionContext), null, forwarder, 2);
        // The job is registered before invokeOnCompletion, so if it has already finished, the
        // handler runs at once and still finds the entry to remove.
        connectionLoop.getSessionJobs()
                .put(session, sessionId);
        session.invokeOnCompletion((kotlin.jvm.functions.Function1) new ClientSessionCompletion(connectionLoop, session, sessionId));
        return Unit.INSTANCE;
    }
}
