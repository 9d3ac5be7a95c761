@file:JvmName("HomeComponentsKt")
@file:JvmMultifileClass

package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import theme.AppColors

/**
 * The rating prompt: one to five stars; a tap opens the app's Play Store listing to rate it and
 * reports true, "Not now" reports false. (RequestReviewAction, Play's in-app review flow, needs the
 * in-app review library, which the build does not have yet.)
 */
@Composable
fun RatingDialog(onResult: (Boolean) -> Unit) {
    val context = LocalContext.current
    val rating = remember { mutableIntStateOf(0) }
    Column(
        Modifier.background(Color(AppColors.Surface.toULong()), RoundedCornerShape(16.dp)).padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("Enjoying the app?", color = Color(AppColors.TextPrimary.toULong()), fontSize = 18.sp)
        Text("Tap a star to rate us.", color = Color(AppColors.TextSecondary.toULong()), fontSize = 13.sp)
        Row {
            for (stars in 1..5) {
                TextButton(onClick = {
                    rating.intValue = stars
                    openStoreListing(context)
                    onResult(true)
                }) {
                    Text(if (stars <= rating.intValue) "★" else "☆", color = Color(AppColors.Warning.toULong()), fontSize = 26.sp)
                }
            }
        }
        TextButton(onClick = { onResult(false) }) { Text("Not now") }
    }
}

/** The app's Play Store page, in the Play app when there is one, else in the browser. */
private fun openStoreListing(context: Context) {
    val id = context.packageName
    val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(market)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}
