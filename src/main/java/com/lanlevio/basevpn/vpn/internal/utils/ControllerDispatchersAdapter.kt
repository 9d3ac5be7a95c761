package com.lanlevio.basevpn.vpn.internal.utils

import app.runtime.VpnDispatchers
import kotlinx.coroutines.CoroutineDispatcher

/** Gives the controller its dispatchers from a LibDispatchers that does not provide them itself. */
class ControllerDispatchersAdapter(private val dispatchers: LibDispatchers) : VpnDispatchers {
    override fun dispatcher(): CoroutineDispatcher = dispatchers.defaultDispatcher

    override fun callback(): CoroutineDispatcher = dispatchers.mainDispatcher

    override fun io(): CoroutineDispatcher = dispatchers.ioDispatcher
}
