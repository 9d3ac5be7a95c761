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
import android.app.Activity
import android.content.ContextWrapper
import app.home.RequestReviewAction
import theme.AppColors

/**
 * The rating prompt: one to five stars; a tap keeps the rating and asks Play for its in-app review
 * (RequestReviewAction), which reports true once the review flow is done and false when no review
 * can be had. "Not now" reports false. Inside the dialog LocalContext is the dialog's theme wrapper:
 * the activity under it is what the review is shown over.
 */
@Composable
fun RatingDialog(onResult: (Boolean) -> Unit) {
    val context = LocalContext.current.let { generateSequence(it) { c -> (c as? ContextWrapper)?.baseContext }.firstOrNull { c -> c is Activity } ?: it }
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
                TextButton(onClick = { RequestReviewAction(stars, context, onResult, rating).invoke() }) {
                    Text(if (stars <= rating.intValue) "★" else "☆", color = Color(AppColors.Warning.toULong()), fontSize = 26.sp)
                }
            }
        }
        TextButton(onClick = { onResult(false) }) { Text("Not now") }
    }
}
