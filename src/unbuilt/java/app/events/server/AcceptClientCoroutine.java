package app.events.server;

import app.coroutines.DispatcherHolder;
import app.coroutines.JobHandle;
import app.coroutines.LaunchKt;
import app.coroutines.NamedContext;
import app.coroutines.TaskScope;
import app.dispatch.BaseDispatcher;
import app.dispatch.BlockingDispatcher;
import app.helpers.Helpers;
import app.lang.UnitValue;
import app.naming.Contexts;
import app.network.ResultChecks;
import app.rpc.unixserver.LocalRpcAcceptor;
import app.sessions.EventsSessionManager;
import app.util.InternalUtils;

import android.net.LocalSocket;

import coroutine.context.Resumable;
import coroutine.impl.SuspendBlock;
import coroutine.intrinsics.SuspendMarker;

import functions.BinaryFunction;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Authenticates one accepted events client and launches its session. */
public final class AcceptClientCoroutine extends SuspendBlock implements BinaryFunction {
    public final UnixEventsServer server;
    public Object socket;

    public AcceptClientCoroutine(UnixEventsServer server, Resumable completion) {
        super(2, completion);
        this.server = server;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        // Each call gets a fresh instance, so concurrent accepts never share the socket field.
        AcceptClientCoroutine acceptClientCoroutine = new AcceptClientCoroutine(this.server, completion);
        acceptClientCoroutine.socket = value;
        return acceptClientCoroutine;
    }

    @Override
    public final Object apply2(Object socket, Object completion) {
        UnitValue unit = UnitValue.INSTANCE;
        // Runs the block at once and returns Unit whatever the body produced.
        AcceptClientCoroutine entity = (AcceptClientCoroutine) create((LocalSocket) socket, (Resumable) completion);
        entity.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        LocalSocket clientSocket = (LocalSocket) socket;
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the socket is touched.
        ResultChecks.throwOnFailure(result);
        UnixEventsServer current = server;
        HandshakeClient handshaker = current.handshaker;
        // Unauthorized peers get no session id and no job; the method just returns.
        if (!LocalRpcAcceptor.isAuthorized(clientSocket, handshaker.config, "UnixEventsServer")) {
            return UnitValue.INSTANCE;
        }
        EventsSessionManager connectionLoop = current.connectionLoop;
        connectionLoop.getClass();
        // incrementAndGet makes ids start at 1 and stay unique across concurrent accepts.
        int sessionId = ((AtomicInteger) connectionLoop.sessionIdSeq).incrementAndGet();
        String sb = Helpers.concatInt(sessionId, "events-server/session#");

        TaskScope forwardingScope = (TaskScope) connectionLoop.scope;
        NamedContext sessionContext = Contexts.nameFor(forwardingScope, sb);
        BaseDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        BlockingDispatcher dispatcher = BlockingDispatcher.INSTANCE;
        ConnectionForwarder forwarder = new ConnectionForwarder(connectionLoop, clientSocket,
                sessionContext, null);
        // The session runs on the blocking dispatcher, with a context named after its id.
        JobHandle session = LaunchKt.launch(forwardingScope,
                InternalUtils.plusContext(dispatcher, sessionContext), null, forwarder, 2);
        ((ConcurrentHashMap) connectionLoop.sessionJobs)
                .put(session, sessionId);
        // The map entry is added before this handler is attached, so the handler's remove cannot
        // run ahead of the put.
        session.onCompletion(new ClientSessionCompletion(connectionLoop, session, sessionId));
        return UnitValue.INSTANCE;
    }
}
