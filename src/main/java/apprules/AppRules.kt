package apprules

/** The tun builder's rule for an allowed application. */
class AllowedAppRule(val packageName: String?)

/** The tun builder's rule for a disallowed application. */
class DisallowedAppRule(val packageName: String?)
