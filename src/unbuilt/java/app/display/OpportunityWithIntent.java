/*
 * Opportunity event that carries an Android Intent and a visible flag alongside the id passed to
 * OpportunityEvent, both fixed at construction.
 */
package app.display;

import android.content.Intent;

public final class OpportunityWithIntent extends OpportunityEvent {
    public final Intent intent;
    public final boolean visible;

    public OpportunityWithIntent(String str, Intent intent, boolean z) {
        super(str);
        gd.l_2.f(intent, "intent");
        this.intent = intent;
        this.visible = z;
    }
}
