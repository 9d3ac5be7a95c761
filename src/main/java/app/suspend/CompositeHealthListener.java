/*
 * Fans each health transition out to a list of listeners: the constructor copies the given list
 * without the shared no-op instance, and onTransition calls the kept listeners in list order with
 * the same arguments.
 */
package app.suspend;

import app.vpn.protocol.HealthStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeHealthListener implements HealthListener {
    public final ArrayList listeners;

    public CompositeHealthListener(List list) {
        List<HealthListener> list2 = list;
        ArrayList arrayList = new ArrayList();
        for (Object obj : list2) {
            // The check is by identity, so only NoOpHealthListener.INSTANCE is dropped.
            if (obj != NoOpHealthListener.INSTANCE) {
                arrayList.add(obj);
            }
        }
        this.listeners = arrayList;
    }

    @Override
    public final void onTransition(HealthStatus previous, HealthStatus current, SignalSource source) {
        Iterator<HealthListener> it = listeners.iterator();
        while (it.hasNext()) {
            it.next().onTransition(previous, current, source);
        }
    }
}
