package app.alwayson

import android.content.Context
import java.io.File

// Several small actions share this class; [kind] selects which one runs.
class VpnActions(@JvmField val context: Context, @JvmField val kind: Int) : () -> Any {
    /**
     * The result type depends on kind: 0 gives a File, 1 gives a VpnService class, and every other
     * kind opens a screen and returns Unit.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Device-protected storage is readable before the user first unlocks after boot,
                // so this state file is available during direct boot.
                val dependencyPath = File(context.getApplicationContext().getApplicationContext().createDeviceProtectedStorageContext().getFilesDir(), "com.example.basevpn.always_on_state.json")
                dependencyPath
            }
            // Kinds 1 to 8 and the rest stand in VpnActionsOtherKinds, which is not built.
            else -> throw IllegalStateException("action kind $kind is not built")
        }
    }
}
