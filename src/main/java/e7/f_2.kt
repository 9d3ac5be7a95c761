package e7

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.border
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * Compose foundation's Modifier.border, hilt-navigation-compose's createHiltViewModelFactory and two
 * merged icon caches under the name that the decompiled files call them by. The width arrives as the Dp's raw Float, the color as its packed Long value.
 */
object f_2 {
    /** Cache of the "Filled.Description" icon the settings screen builds once. */
    @JvmField
    var d: ImageVector? = null

    /** Cache of the "Filled.Settings" icon the home screen builds once. */
    @JvmField
    var e: ImageVector? = null

    @JvmStatic
    fun s(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /**
     * hilt-navigation-compose's createHiltViewModelFactory(owner): for a back stack entry, Hilt's
     * factory over the entry (its arguments as defaults) in the activity of the composition's
     * context; null for any other owner. R8 dropped the unused changed flags.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun A(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        if (owner !is NavBackStackEntry) return null
        var context = composer.consume(LocalContext)
        while (context !is Activity) {
            context = (context as? ContextWrapper)?.baseContext
                ?: throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory for a NavBackStackEntry but instead found: $context")
        }
        return HiltViewModelFactory.createInternal(context, owner, owner.arguments, owner.defaultViewModelProviderFactory)
    }

    /** Icons.AutoMirrored.Filled.ArrowBack, the back arrow of the server picker. */
    @JvmStatic
    fun G(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
