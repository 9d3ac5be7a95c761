package com.lanlevio.basevpn.vpn.internal.utils

import app.runtime.VpnDispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The Koin-provided dispatchers. They serve the controller too: its own work runs on the default
 * dispatcher, its listener callbacks on the main thread and protocol calls on IO.
 */
class DefaultLibDispatchers(
    override val mainDispatcher: CoroutineDispatcher,
    override val ioDispatcher: CoroutineDispatcher,
    override val defaultDispatcher: CoroutineDispatcher,
) : LibDispatchers, VpnDispatchers {
    override fun dispatcher(): CoroutineDispatcher = defaultDispatcher

    override fun callback(): CoroutineDispatcher = mainDispatcher

    override fun io(): CoroutineDispatcher = ioDispatcher
}
