/*
 * Wraps content in MaterialTheme with a dark scheme whose roles come from AppColors' packed
 * values. Roles not named here keep darkColorScheme's defaults.
 */
@file:JvmName("ThemeKt")

package la

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * AppColors holds packed Color bits as Long, so toULong reinterprets the bits rather than
 * converting a number.
 */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * The app's Material 3 theme: a dark colour scheme built from AppColors around the content.
 */
@Composable
fun UnblockTheme(content: @Composable () -> Unit) {
    // Primary and secondary share one colour, and onPrimary is plain white.
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = color(AppColors.Primary),
            onPrimary = Color.White,
            secondary = color(AppColors.Primary),
            background = color(AppColors.Background),
            onBackground = color(AppColors.TextPrimary),
            surface = color(AppColors.Surface),
            onSurface = color(AppColors.TextPrimary),
            surfaceVariant = color(AppColors.SurfaceVariant),
            onSurfaceVariant = color(AppColors.TextSecondary),
            outline = color(AppColors.Border),
            error = color(AppColors.Danger),
        ),
        content = content,
    )
}
