/*
 * Opportunity event that adds one clickable flag to the id passed to OpportunityEvent, fixed when
 * the event is built.
 */
package app.display;

public final class OpportunityWithFlag extends OpportunityEvent {
    public final boolean clickable;

    public OpportunityWithFlag(String str, boolean z) {
        super(str);
        gd.l_2.f(str, "opportunityId");
        this.clickable = z;
    }
}
