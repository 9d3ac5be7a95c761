/*
 * Opportunity event built from an id and a detail string, passing the id to OpportunityEvent.
 */
package app.display;

public final class OpportunityWithDetail extends OpportunityEvent {
    public OpportunityWithDetail(String str, String str2) {
        super(str);
        gd.l_2.f(str, "opportunityId");
    }
}
