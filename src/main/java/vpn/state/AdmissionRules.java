/*
 * Lists admission rule ids 0 to 5 in the order TransitionGuard checks them; the first decision
 * wins.
 */
package vpn.state;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class AdmissionRules {
    public static final List rules = CollectionsKt.listOf(new RuleId[]{new RuleId(0), new RuleId(1), new RuleId(2), new RuleId(3), new RuleId(4), new RuleId(5)});
}
