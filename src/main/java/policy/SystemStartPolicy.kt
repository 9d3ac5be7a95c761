package policy

import app.vpn.alwayson.AlwaysOnSystemStartPolicy
import app.vpn.alwayson.PolicyGate
import app.vpn.alwayson.UserUnlockGate

/**
 * The rules that a system start must pass, in order; the first that blocks decides. Entitlement
 * first, then the user-unlock wait, then a saved config.
 */
class SystemStartPolicy(canStartAlwaysOnBeforeUserUnlock: (String) -> Any?) {
    val rules: List<AlwaysOnSystemStartPolicy> = listOf(
        PolicyGate(0),
        UserUnlockGate(canStartAlwaysOnBeforeUserUnlock),
        PolicyGate(1),
    )
}
