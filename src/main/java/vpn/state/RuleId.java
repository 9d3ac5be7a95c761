/*
 * Wraps one admission rule number, which TransitionGuard switches on to pick a check.
 */
package vpn.state;

public final class RuleId {
    public final int ruleId;
    public RuleId(int ruleId) {
        this.ruleId = ruleId;
    }
}
