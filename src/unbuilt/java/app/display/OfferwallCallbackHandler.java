/*
 * Single-argument callback over an OfferwallHandler, with two behaviours picked by the selector.
 * Selector 0 takes an OfferwallEventData and launches a SuspendBlock for it in the handler's
 * scope, returning without waiting for it. Any other value ignores its argument and replaces
 * EventRegistry.listeners with the list tc.l_2.q0 derives from the current list and the handler's
 * callback.
 */
package app.display;

import java.util.List;

import app.flow2.SuspendBlock;
import app.listeners.EventRegistry;
import app.listeners.OfferwallEventData;

public final class OfferwallCallbackHandler implements fd.c_2 {
    public final OfferwallHandler handler;
    public final int openInBrowser;

    public OfferwallCallbackHandler(OfferwallHandler offerwallHandler, int i) {
        this.openInBrowser = i;
        this.handler = offerwallHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.openInBrowser;
        OfferwallHandler offerwallHandler = this.handler;
        sc.q_2 unit = sc.q_2.a;
        switch (i) {
            case 0:
                OfferwallEventData offerwallEventData = (OfferwallEventData) obj;
                gd.l_2.f(offerwallEventData, "it");
                // The launch is not awaited, so unit comes back before the SuspendBlock has run.
                qd.a0_2.x(offerwallHandler.scope, null, new SuspendBlock(offerwallHandler, offerwallEventData, null, 12), 3);
                return unit;
            default:
                td.h1_2 mutableStateFlow = EventRegistry.listeners;
                // The callback used is the one stored on the handler, which need not be this
                // instance.
                OfferwallCallbackHandler offerwallCallbackHandler = offerwallHandler.callback;
                gd.l_2.f(offerwallCallbackHandler, "callback");
                td.h1_2 mutableStateFlow2 = EventRegistry.listeners;
                Object value;
                // Retry until the listener list is swapped atomically.
                do {
                    // Rereading the value on each pass means the new list is built from the latest
                    // contents, not from a copy another thread has since replaced.
                    value = mutableStateFlow2.getValue();
                } while (!mutableStateFlow2.i(value, tc.l_2.q0((Iterable) (List) value, offerwallCallbackHandler)));
                return unit;
        }
    }
}
