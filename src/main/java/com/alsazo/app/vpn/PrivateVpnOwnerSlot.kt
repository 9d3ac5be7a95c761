package com.alsazo.app.vpn

/**
 * Holds the one private transport session that owns the helper process at a time. Callers that
 * install an owner check and set it while holding this slot's lock; close takes the owner out
 * under the lock and closes it outside it.
 */
class PrivateVpnOwnerSlot {
    /** The installed session; read and written only while holding this slot's lock. */
    var owner: TunnelHandle? = null

    fun current(): TunnelHandle? = synchronized(this) { owner }

    /** Removes and closes the installed session, if any. */
    fun close() {
        val closing = synchronized(this) {
            val previous = owner
            owner = null
            previous
        }
        closing?.close()
    }
}
