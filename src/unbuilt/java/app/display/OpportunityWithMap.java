/*
 * Opportunity event that carries a map of extras, stored as given, plus a visible flag next to its
 * id.
 */
package app.display;

import java.util.Map;

public final class OpportunityWithMap extends OpportunityEvent {
    public final Map extras;
    public final boolean visible;

    public OpportunityWithMap(String str, Map map, boolean z) {
        super(str);
        gd.l_2.f(str, "opportunityId");
        this.extras = map;
        this.visible = z;
    }
}
