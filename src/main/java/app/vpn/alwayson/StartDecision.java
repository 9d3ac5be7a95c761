package app.vpn.alwayson;

/**
 * What always-on decides for a system start: allow it with the saved config, or block it with a
 * reason.
 */
public sealed interface StartDecision permits AllowDecision, BlockDecision {
}
