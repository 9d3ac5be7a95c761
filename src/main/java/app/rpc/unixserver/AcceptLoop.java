/*
 * Owns the accept job and server socket of a Unix-socket server, guarded by stateLock.
 * startAcceptLoop opens a socket and launches a job only when no job is held. takeSnapshot hands
 * both to a stop routine and clears them, which is what lets a later start run again. fastClose
 * detaches the socket, cancels the job and closes the socket without waiting for the stop routine.
 */
package app.rpc.unixserver;

import kotlin.Result;
import kotlin.Unit;
import android.net.LocalServerSocket;
import kotlinx.coroutines.Job;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import functions.UnaryFunction;
import logging.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AcceptLoop {
    public final UnaryFunction acceptJobFactory;
    /**
     * Volatile so fastClose can read it outside the lock.
     */
    public volatile Job acceptJob;
    /**
     * Set by fastClose before it touches the socket and reset by each real start; takeSnapshot
     * copies it into the StopSnapshot.
     */
    public final AtomicBoolean fastCloseTriggered;
    public final Logger logger;
    public volatile Object pendingResult;
    public final Object stateLock;
    public volatile LocalServerSocket serverSocket;
    public final String tag;

    public AcceptLoop(Logger logger, String tag, UnaryFunction acceptJobFactory) {
        this.logger = logger;
        this.tag = tag;
        this.acceptJobFactory = acceptJobFactory;
        this.stateLock = new Object();
        this.fastCloseTriggered = new AtomicBoolean(false);
    }

    public static final StopSnapshot takeSnapshot(AcceptLoop acceptCorn, Function0 nullaryFunction) {
        synchronized (acceptCorn.stateLock) {
            // The extra value comes from the caller's function, evaluated while the lock is held,
            // so it matches the captured job and socket.
            StopSnapshot stopSnapshot = new StopSnapshot(acceptCorn.acceptJob, acceptCorn.serverSocket, acceptCorn.fastCloseTriggered.get(), nullaryFunction.invoke());
            acceptCorn.acceptJob = null;
            acceptCorn.serverSocket = null;
            return stopSnapshot;
        }
    }

    // Cancels the accept job and closes the server socket; false if closing the socket failed.
    public final boolean fastClose() {
        // Set first, so any snapshot taken from here on reports the fast close, even one that wins
        // the lock and takes the socket.
        this.fastCloseTriggered.set(true);
        LocalServerSocket localServerSocket = null;
        Unit unit;
        synchronized (this.stateLock) {
            // Taking and nulling the socket under the lock means exactly one of fastClose and
            // takeSnapshot receives it.
            localServerSocket = this.serverSocket;
            unit = null;
            this.serverSocket = null;
        }
        // acceptJob is left in place, so a following takeSnapshot still hands the cancelled job to
        // the stop routine.
        Job clientJob = this.acceptJob;
        if (clientJob != null) {
            clientJob.cancel(null);
        }
        // Stays null when there was no socket; null is not a Result.Failure, so that case returns
        // true.
        Object object = null;
        if (localServerSocket != null) {
            try {
                localServerSocket.close();
                unit = Unit.INSTANCE;
                object = unit;
            } catch (Throwable throwable) {
                object = ResultKt.createFailure(throwable);
            }
        }
        Throwable throwable = A3.o_2.a(object);
        if (throwable != null) {
            this.logger.error(this.tag + ": fast close failed: " + throwable);
        }
        boolean closeSucceeded = !(object instanceof Result.Failure);
        return closeSucceeded;
    }

    public final void startAcceptLoop(Function0 beforeAcceptLoopStart, Function0 whileAcceptLoopStart, Function0 nullaryFunction, UnaryFunction jobFactory) {
        synchronized (this.stateLock) {
            // A call while a job is held does nothing at all, including not running the hooks.
            if (this.acceptJob == null) {
                this.fastCloseTriggered.set(false);
                this.pendingResult = null;
                beforeAcceptLoopStart.invoke();
                whileAcceptLoopStart.invoke();
                // The socket is stored before jobFactory receives it, so fastClose can reach it as
                // soon as the job exists.
                this.serverSocket = (LocalServerSocket)nullaryFunction.invoke();
                this.acceptJob = (Job)jobFactory.invoke(this.serverSocket);
            }
        }
    }
}
