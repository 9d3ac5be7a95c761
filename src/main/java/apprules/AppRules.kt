package apprules

/** The tun builder's rule for an allowed application. */
class AllowedAppRule(packageName: String?)

/** The tun builder's rule for a disallowed application. */
class DisallowedAppRule(packageName: String?)
