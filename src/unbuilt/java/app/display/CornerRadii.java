/*
 * Turns a list of numbers into name and value pairs named corner-radius- plus top-left, top-right,
 * bottom-left and bottom-right, in that order.
 */
package app.display;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.text.StringBuilderUtils;

public abstract class CornerRadii {
    public static final List cornerNames = tc.m_2.U(new String[]{"top-left", "top-right", "bottom-left", "bottom-right"});

    // Pairs each corner name with the radius at the same position.
    public static final ArrayList buildCornerRadii(ArrayList arrayList) {
        Iterable names = (Iterable) cornerNames;
        Iterator it = names.iterator();
        Iterator it2 = arrayList.iterator();
        // Capacity is the smaller size, and the loop stops at the shorter list: three radii give
        // three pairs with bottom-right dropped, and radii past the fourth are ignored.
        ArrayList arrayList2 = new ArrayList(Math.min(tc.n_2.X(names, 10), tc.n_2.X(arrayList, 10)));
        while (it.hasNext() && it2.hasNext()) {
            // intValue truncates each number, so 4.7 becomes 4.
            arrayList2.add(new sc.i_2(StringBuilderUtils.concat("corner-radius-", (String) it.next()), Integer.valueOf(((Number) it2.next()).intValue())));
        }
        return arrayList2;
    }
}
