package app.scope

import kotlinx.coroutines.CoroutineScope

/** The VPN process's root scope (a Koin single); service scopes hang off it. */
class ProcessScope(scope: CoroutineScope) : CoroutineScope by scope
