package com.alsazo.app.vpn

import io.nekohasekai.libbox.NetworkInterface
import io.nekohasekai.libbox.NetworkInterfaceIterator
import io.nekohasekai.libbox.StringIterator

/** Hands a Kotlin string sequence to sing-box. */
class BoxStringIterator(private val iterator: Iterator<String>) : StringIterator {
    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): String = iterator.next()
}

/** Hands the platform's interface list to sing-box. */
class BoxNetworkInterfaceIterator(private val iterator: Iterator<NetworkInterface>) : NetworkInterfaceIterator {
    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): NetworkInterface = iterator.next()
}
