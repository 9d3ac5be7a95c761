/*
 * Builds sets that keep insertion order. plusElement copies a set and appends one element. setOf
 * picks a shared empty set for no arguments, a singleton for one, or a LinkedHashSet otherwise.
 */
package app.collections;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.base.SetsBase;
import app.model.Element;
import app.support.Intrinsics;

public abstract class SetFunctions extends SetsBase {
    /**
     * Returns a new set and leaves the input untouched. An element already present keeps its
     * earlier position, and the size stays the same.
     */
    public static LinkedHashSet plusElement(Set set, Element element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(LifecycleDelegate.initialCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    public static Set setOf(Object... objArr) {
        int length = objArr.length;
        Set set;
        // setOf(a, b, a) yields {a, b} in that order. The one-argument result from
        // Collections.singleton is immutable.
        if (length != 0) {
            if (length != 1) {
                set = new LinkedHashSet(LifecycleDelegate.initialCapacity(objArr.length));
                for (int i = 0; i < objArr.length; i++) {
                    set.add(objArr[i]);
                }
            } else {
                set = Collections.singleton(objArr[0]);
            }
        } else {
            set = EmptySet.INSTANCE;
        }
        return set;
    }
}
