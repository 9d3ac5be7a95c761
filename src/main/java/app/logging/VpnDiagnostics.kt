package app.logging

import android.util.Log

/** Library init's diagnostic lines, in logcat under the caller's tag. */
object VpnDiagnostics {
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }
}
