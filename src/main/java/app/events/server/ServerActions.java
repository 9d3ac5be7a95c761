package app.events.server;

import app.coroutines.LaunchKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.rpc.unixserver.FrameSession;
import app.sessions.EventsSessionManager;

import android.net.LocalSocket;

import functions.UnaryFunction;

/**
 * Callbacks that share this class, selected by kind. first, second and third mean different things
 * for each kind.
 */
public final class ServerActions implements UnaryFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ServerActions(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            // Kind 0 ignores the throwable and launches a ResponseWriter for the socket and frame
            // session on the blocking dispatcher.
            case 0: {
                Throwable throwable = (Throwable) p1;
                EventsSessionManager manager = (EventsSessionManager) this.first;
                CoroutineScope scope = manager.getScope();
                LaunchKt.launch(scope, Dispatchers.getIO(), null,
                        new ResponseWriter(manager, (LocalSocket) this.second, (FrameSession) this.third),
                        2);
                return Unit.INSTANCE;
            }
            default:
                // Kinds 1 and 2 and the navigation graph stand in ServerActionsOtherKinds, which is
                // not built.
                throw new IllegalStateException("server action kind " + this.kind + " is not built");
        }
    }
}
