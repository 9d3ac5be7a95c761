package helpers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector
import com.alsazo.app.R

/**
 * One page of the onboarding pager: an icon, a title and a line of text, both string resources.
 */
class OnboardingPage(val icon: ImageVector, val title: Int, val text: Int) {
    companion object {
        /** The three pages, in order: what the app is, ad blocking, staying connected. */
        @JvmStatic
        fun all(): List<OnboardingPage> = listOf(
            OnboardingPage(Icons.Filled.Lock, R.string.app_name, R.string.protocol_enhanced_subtitle),
            OnboardingPage(Icons.Filled.Star, R.string.block_ads, R.string.block_ads_desc),
            OnboardingPage(Icons.Filled.Refresh, R.string.auto_reconnect, R.string.auto_reconnect_desc),
        )
    }
}
