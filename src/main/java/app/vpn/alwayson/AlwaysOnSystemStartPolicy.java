/*
 * Maps one AlwaysOnSystemStartInput to a BlockDecision; implementations supply the rules.
 */
package app.vpn.alwayson;

public interface AlwaysOnSystemStartPolicy {
    BlockDecision decide(AlwaysOnSystemStartInput alwaysOnSystemStartInput);
}
