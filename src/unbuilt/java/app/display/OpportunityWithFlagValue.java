/*
 * Opportunity event that adds one visible flag to the id handed to OpportunityEvent, fixed when
 * the event is built.
 */
package app.display;

public final class OpportunityWithFlagValue extends OpportunityEvent {
    public final boolean visible;

    public OpportunityWithFlagValue(String str, boolean z) {
        super(str);
        gd.l_2.f(str, "opportunityId");
        this.visible = z;
    }
}
