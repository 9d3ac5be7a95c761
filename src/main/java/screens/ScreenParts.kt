@file:JvmName("ScreenPartsKt")

package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.alsazo.app.R
import theme.AppColors

private fun color(packed: Long) = Color(packed.toULong())

/** A text field's label. */
@Composable
fun FieldLabel(text: String) {
    Text(text)
}

/** The settings screen's top-bar title. */
@Composable
fun SettingsTitle() {
    Text(stringResource(R.string.settings), fontWeight = FontWeight.SemiBold)
}

/** A top bar's back button. */
@Composable
fun BackIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = color(AppColors.TextPrimary))
    }
}

/**
 * The background of the full-screen pages (login, paywall, home): a vertical gradient from the
 * highlight colour into the app background, the content on top.
 */
@Composable
fun PremiumBackground(modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = modifier.background(Brush.verticalGradient(listOf(color(AppColors.Highlight), color(AppColors.Background)))),
        content = content,
    )
}
