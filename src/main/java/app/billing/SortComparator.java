/*
 * Bundles several Comparators into one class, with the id given at construction choosing the
 * ordering. Id 0 orders PlayPlans by plan type, 1 orders files by last-modified time, and 2 orders
 * InitEntry values by sortKey. Any other id compares Long values.
 */
package app.billing;

import app.init.InitEntry;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SortComparator implements Comparator {
    public final int id;

    public SortComparator(int id) {
        this.id = id;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int rank;
        int otherRank;
        switch (this.id) {
            // Plans of the same rank compare as 0, so a stable sort keeps their original order.
            // Any planType other than the two known strings, including null, gets rank 2.
            case 0:
                // weekly plans first, then monthly, then everything else
                String planType = ((PlayPlan) obj).planType;
                if (Intrinsics.areEqual(planType, "weekly")) {
                    rank = 0;
                } else {
                    rank = 1;
                    if (!Intrinsics.areEqual(planType, "monthly")) {
                        rank = 2;
                    }
                }
                String otherPlanType = ((PlayPlan) obj2).planType;
                if (Intrinsics.areEqual(otherPlanType, "weekly")) {
                    otherRank = 0;
                } else {
                    otherRank = 1;
                    if (!Intrinsics.areEqual(otherPlanType, "monthly")) {
                        otherRank = 2;
                    }
                }
                return ComparisonsKt.compareValues(Integer.valueOf(rank), Integer.valueOf(otherRank));
            case 1:
                // Older files sort first. lastModified returns 0 for a missing file or an I/O
                // error, so such files sort to the front.
                return ComparisonsKt.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
            case 2:
                // compareValues ranks null before any non-null value, so an entry with a null
                // sortKey would sort first.
                return ComparisonsKt.compareValues(((InitEntry) obj).sortKey, ((InitEntry) obj2).sortKey);
            default:
                // Unboxing a null Long here throws NullPointerException.
                Long first = (Long) obj;
                Long second = (Long) obj2;
                return Long.compare(first, second);
        }
    }
}
