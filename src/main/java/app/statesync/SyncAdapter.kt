package app.statesync

import com.tencent.mmkv.MMKV

/**
 * Holds a single target object; which type it has depends on the operations used on it.
 */
@Suppress("UNCHECKED_CAST")
class SyncAdapter {
    /**
     * Each method casts target to the type it expects. Calling a method on an adapter built around
     * a different type throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    constructor(a: Any?) {
        this.target = a
    }

    constructor()

    // Accepts timestamps from 2020-01-01 up to one year past the clock's current time.
    fun isPlausibleTimestamp(timestamp: Long): Boolean {
        if (timestamp < 1577836800000L) return false
        // target must be a zero-argument function that returns a Number. Example: with the clock
        // at T, the latest accepted value is T + 31,536,000,000, which is 365 × 86,400,000 ms.
        val sourceObj = this.target as Function0<*>
        val ts = (sourceObj.invoke() as Number).toLong()
        val maxAllowed = ts + 31_536_000_000L
        return timestamp <= maxAllowed
    }

    fun onReset() {
        // no-op
    }

    /**
     * Stores a string value in the key-value storage, or removes the key when the value is null.
     */
    fun storeString(key: String?, str: String?) {
        val store = this.target as MMKV
        if (str == null) {
            store.remove(key)
        } else {
            store.encode(key, str)
        }
    }

}
