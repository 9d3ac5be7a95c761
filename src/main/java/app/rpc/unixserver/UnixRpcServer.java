/*
 * Wires together a Unix-domain RPC server and exposes close and stop. The constructor builds the
 * socket location, accept loop, session manager and ServerCloser, and the ServerCloser shares the
 * server's session manager and socket location. stop runs a TimeoutWatcher on the IO dispatcher
 * over the accept loop, bound to ServerCloser.shutdown, and close runs a CloseWatchdog for this
 * server through LaunchKt.runBlocking.
 */
package app.rpc.unixserver;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import app.alwayson.MappingFunction;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.LaunchKt;
import app.ipc.ShutdownTask;
import app.statesync.ServiceHelper;
import kotlin.coroutines.Continuation;
import ipc.DescriptorFactory;

import java.io.Closeable;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public final class UnixRpcServer implements Closeable {
    public final AcceptLoop acceptLoop;
    public final AtomicInteger activeClients;
    public final Logger logger;
    public final CoroutineScope scope;
    public final ServerCloser serverLifecycle;
    public final ServiceHelper sessionManager;
    public final SocketLocation socketConfig;
    public final ShutdownTask socketIo;

    public UnixRpcServer(File directory, VpnEngine engine, CoroutineScope scope, Logger logger , String socketName) {
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.logger = logger;

        // The socket file is named socketName inside directory.
        SocketLocation socketLocation = new SocketLocation(new File(directory , socketName), logger);
        this.socketConfig = socketLocation;
        this.socketIo = new ShutdownTask(logger, false);
        this.acceptLoop = new AcceptLoop(logger, "UnixRpcServer", new MappingFunction(6));
        // One counter serves as both activeClients and the session manager's clientIdSeq, so
        // resetting one resets the other.
        AtomicInteger atomicInteger = new AtomicInteger(0);
        this.activeClients = atomicInteger;
        ServiceHelper sessionManager = new ServiceHelper(new SessionManagerDependencies(scope, engine, logger, atomicInteger));
        this.sessionManager = sessionManager;
        this.serverLifecycle = new ServerCloser(new ShutdownCoordinatorDependencies(logger, sessionManager, socketLocation));
    }

    @Override
    public final void close() {
        LaunchKt.runBlocking(new CloseWatchdog(this, (Continuation)null));
    }

    public final Object stop(long targetTimeoutProvider , Continuation continuation) {
        ServerCloser stopper = this.serverLifecycle;
        DescriptorFactory descriptorFactory = new DescriptorFactory(3);
        // With dispatchIndex 0, invoke forwards (StopSnapshot, Boolean, Continuation) to
        // serverLifecycle.shutdown, even though the name string passed is stop.
        DispatchAdapter stopFunction = new DispatchAdapter(3, stopper, ServerCloser.class, "stop", "stop(Lcom/lanlevio/basevpn/vpn/internal/ipc/server/UnixAcceptServerLifecycle$StopSnapshot;ZLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        AcceptLoop acceptCorn = this.acceptLoop;
        acceptCorn.getClass();
        Object result = LaunchKt.withContext(Dispatchers.getIO(), new TimeoutWatcher(acceptCorn, targetTimeoutProvider, descriptorFactory, stopFunction), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any finished result becomes Unit and only the suspension marker passes through, so the
        // caller either suspends or receives Unit.
        if (result != coroutineSingletons) {
            result = unit;
        }
        if (result != coroutineSingletons) {
            return unit;
        }
        return result;
    }
}
