package app.display;

/**
 * Second opportunity event type with no data beyond the id handed to OpportunityEvent.
 */
public final class OpportunityIdOnlyAlt extends OpportunityEvent {
    public OpportunityIdOnlyAlt(String str) {
        super(str);
    }
}
