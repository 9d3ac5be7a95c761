package appfilter

/** One entry of the per-app filter: an application let into, or kept out of, the tunnel. */
sealed class ApplicationFilter

class AllowedApplication(val packageName: String) : ApplicationFilter()

class DisallowedApplication(val packageName: String) : ApplicationFilter()
