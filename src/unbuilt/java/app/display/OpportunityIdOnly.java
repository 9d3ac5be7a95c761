/*
 * Opportunity event that carries only its opportunity id string.
 */
package app.display;

public final class OpportunityIdOnly extends OpportunityEvent {
    public OpportunityIdOnly(String str) {
        super(str);
    }
}
