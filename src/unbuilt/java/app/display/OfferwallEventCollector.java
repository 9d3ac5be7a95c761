/*
 * Collector that forwards each emitted OfferwallEvent to its OfferwallHandler's handle, wrapped in
 * a TaggedFunction0 with tag 11. It reports either the suspension marker or unit. Equality and
 * hash codes come from the reference object a() builds from the owner and the sendOfferwallEvent
 * signature.
 */
package app.display;

import app.flow.TaggedFunction0;
import app.offerwall.OfferwallEvent;

public final class OfferwallEventCollector implements td.j_2, gd.h_2 {
    public final OfferwallHandler owner;

    public OfferwallEventCollector(OfferwallHandler offerwallHandler) {
        this.owner = offerwallHandler;
    }

    @Override
    public final Object emit(Object obj, wc.c_2 continuation) {
        sc.q_2 unit = sc.q_2.a;
        Object handle = this.owner.handle(new TaggedFunction0(11, (OfferwallEvent) obj), continuation);
        xc.a_2 coroutineSingletons = xc.a_2.COROUTINE_SUSPENDED;
        // Any result other than the suspension marker is swapped for unit, so callers never see
        // the value handle returned.
        if (handle != coroutineSingletons) {
            handle = unit;
        }
        return handle == coroutineSingletons ? handle : unit;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both td.j_2 and gd.h_2 can match, and a() builds a new reference
        // object on every call.
        if ((obj instanceof td.j_2) && (obj instanceof gd.h_2)) {
            return a().equals(((gd.h_2) obj).a());
        }
        return false;
    }

    @Override
    public final sc.c_2 a() {
        return new gd.j_2(2, this.owner, OfferwallHandler.class, "sendOfferwallEvent", "sendOfferwallEvent(Lcom/unity3d/services/ads/offerwall/OfferwallEvent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
