package appfilter

/** One entry of the per-app filter: an application let into, or kept out of, the tunnel. */
sealed class ApplicationFilter

class AllowedApplication(packageName: String) : ApplicationFilter()

class DisallowedApplication(packageName: String) : ApplicationFilter()
