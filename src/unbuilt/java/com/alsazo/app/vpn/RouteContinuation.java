/*
 * Dispatches a two-argument suspending call by kind to a shared delay scheduler, an engine
 * session's command channel, an event sink, a text collector, a bare command channel or a handler.
 * Kinds 1, 2 and 5 wrap the argument in a command and send it on a channel, passing the
 * continuation through. A suspended send is returned as COROUTINE_SUSPENDED so the caller
 * suspends; otherwise Unit is returned and the send's value is dropped. Receiver and argument
 * types must match the kind, or the casts throw ClassCastException.
 */
package com.alsazo.app.vpn;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import engine.CommandChannel;
import engine.EngineSession;
import engine.EventSink;
import engine.FlagCommand;
import engine.PacketCommand;
import errors.NoMatchException;
import events.Event;
import events.ValueEvent;
import flow.TextCollector;
import functions.Callback;
import functions.SuspendFunction2;
import handlers.Handler;
import inputs.Input;
import messages.ControlMessage;
import messages.DataMessage;
import messages.Message;
import outputs.Output;
import runtime.FunctionRef;
import signals.LevelSignal;
import signals.Signal;
import signals.ToggleSignal;

/* Bound function reference; kind selects which target the call is forwarded to. */
public final class RouteContinuation extends FunctionRef implements SuspendFunction2 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 5 goes to the handler branch.
     */
    public final int kind;

    public RouteContinuation(int arity, Object receiver, Class owner, String name, String signature, int flags,
                             int options, int kind) {
        super(arity, receiver, owner, name, signature, flags, options);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                // Accepts any Number, such as an Integer, and converts it to long before
                // scheduling; second is the callback.
                long delay = ((Number) first).longValue();
                Callback callback = (Callback) second;
                return DelayScheduler.shared.schedule(delay, callback);
            }
            case 1: {
                Message message = (Message) first;
                Continuation continuation = (Continuation) second;
                CommandChannel channel = ((EngineSession) this.receiver).channel;
                Object result;
                // Data and control messages are sent as packet commands with different codes; any
                // other message type throws NoMatchException.
                if (message instanceof DataMessage) {
                    byte[] bytes = ((DataMessage) message).payload.toByteArray();
                    result = channel.send(new PacketCommand(2, bytes), continuation);
                } else {
                    if (!(message instanceof ControlMessage)) {
                        throw new NoMatchException();
                    }
                    byte[] bytes = ((ControlMessage) message).payload.toByteArray();
                    result = channel.send(new PacketCommand(1, bytes), continuation);
                }
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 2: {
                Signal signal = (Signal) first;
                Continuation continuation = (Continuation) second;
                CommandChannel channel = ((EngineSession) this.receiver).channel;
                Object result;
                // A toggle becomes a flag command, and a level is sent as a lambda that builds a
                // ValueEvent from the captured value; anything else throws NoMatchException.
                if (signal instanceof ToggleSignal) {
                    boolean value = ((ToggleSignal) signal).value;
                    result = channel.send(new FlagCommand(value, 2), continuation);
                } else {
                    if (!(signal instanceof LevelSignal)) {
                        throw new NoMatchException();
                    }
                    double value = ((LevelSignal) signal).value;
                    result = channel.send(() -> new ValueEvent(value), continuation);
                }
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 3: {
                Event event = (Event) first;
                Continuation continuation = (Continuation) second;
                // Kinds 3 and 4 return the receiver's result as it is, without mapping it to Unit.
                return ((EventSink) this.receiver).handle(event, continuation);
            }
            case 4: {
                String text = (String) first;
                Continuation continuation = (Continuation) second;
                return ((TextCollector) this.receiver).emit(text, continuation);
            }
            case 5: {
                String text = (String) first;
                Continuation continuation = (Continuation) second;
                // Here the receiver itself is the command channel, unlike kinds 1 and 2, which
                // take it from an engine session.
                CommandChannel channel = (CommandChannel) this.receiver;
                Object result = channel.send(new StringCommand(text, 4), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Input input = (Input) first;
                Output output = (Output) second;
                // Not a suspending call: the continuation slot carries an Output instead.
                return Handler.handle((Handler) this.receiver, input, output);
            }
        }
    }
}
