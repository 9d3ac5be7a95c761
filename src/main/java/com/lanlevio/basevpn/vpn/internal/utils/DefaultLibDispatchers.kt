package com.lanlevio.basevpn.vpn.internal.utils

import kotlinx.coroutines.CoroutineDispatcher

/** The Koin-provided dispatchers; the controller gets them through ControllerDispatchersAdapter. */
class DefaultLibDispatchers(
    override val mainDispatcher: CoroutineDispatcher,
    override val ioDispatcher: CoroutineDispatcher,
    override val defaultDispatcher: CoroutineDispatcher,
) : LibDispatchers
