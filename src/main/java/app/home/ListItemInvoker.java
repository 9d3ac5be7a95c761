/*
 * Handles one argument according to kind. For kinds 0 and 1 the argument is taken as an index into
 * the list, that element is read, and invoke returns null. For any other kind every element is
 * called as a Function1 with the argument, and Unit is returned.
 */
package app.home;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListItemInvoker extends Lambda implements Function1 {
    public final int kind;
    public final List analyticsListener;

    public ListItemInvoker(int kind, List list) {
        super(1);
        this.kind = kind;
        this.analyticsListener = list;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                {
                    int index = ((Number) argument).intValue();
                    this.analyticsListener.get(index);
                    break;
                }
            case 1:
                {
                    int index = ((Number) argument).intValue();
                    this.analyticsListener.get(index);
                    break;
                }
            default:
                {
                    // Forwards the argument to every listener in order.
                    List listeners = this.analyticsListener;
                    int size = listeners.size();
                    // The size is read once before the loop. An element that is not a Function1
                    // fails the cast, and an empty list returns Unit without any calls.
                    for (int i = 0; i < size; i++) {
                        ((Function1) listeners.get(i)).invoke(argument);
                    }
                    return Unit.INSTANCE;
                }
        }
        return null;
    }
}
