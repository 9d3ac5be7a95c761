@file:JvmName("d_2")

package he

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

/**
 * Compose UI's Dialog, the view-tree SavedStateRegistryOwner lookup and a merged icon cache under
 * the name that the decompiled files call them by.
 */

/** Cache of the email icon the settings screen builds once. */
@JvmField
var c_3: ImageVector? = null

@Composable
fun b(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) {
    Dialog(onDismissRequest, properties, content)
}

fun t(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()
