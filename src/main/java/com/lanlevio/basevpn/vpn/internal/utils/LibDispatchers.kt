package com.lanlevio.basevpn.vpn.internal.utils

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers that the VPN process's library code runs on. */
interface LibDispatchers {
    val mainDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher
    val defaultDispatcher: CoroutineDispatcher
}
