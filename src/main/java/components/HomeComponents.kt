@file:JvmName("HomeComponentsKt")
@file:JvmMultifileClass

package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.ButtonComposables
import app.home.ServerGroupSection
import theme.AppColors

private fun color(packed: Long) = Color(packed.toULong())

/**
 * Free-time card for free accounts: the time left, a rewarded video for more time and the way to
 * Premium. onShown runs once when the card appears, so the rewarded ad can load in advance.
 */
@Composable
fun FreeTimeBanner(
    freeSecondsLeft: Long,
    isConnected: Boolean,
    isFree: Boolean,
    onShown: () -> Unit,
    onWatchAd: () -> Unit,
    onUpgrade: () -> Unit,
) {
    LaunchedEffect(Unit) { onShown() }
    val s = freeSecondsLeft.coerceAtLeast(0L)
    Column(
        Modifier.fillMaxWidth().background(color(AppColors.SurfaceVariant), RoundedCornerShape(14.dp)).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            if (isFree) "Free time left: %d:%02d".format(s / 3600, (s % 3600) / 60) else "Free time",
            color = color(AppColors.TextPrimary), fontSize = 15.sp,
        )
        Text(
            if (isConnected) "Watch a short video to add time to this session." else "Watch a short video to add free time.",
            color = color(AppColors.TextSecondary), fontSize = 12.sp,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = onWatchAd, Modifier.weight(1f)) { Text("Watch video") }
            // Called, not cast: a Kotlin cast to a function type counts a ComposableLambdaImpl as arity 2.
            TextButton(onClick = onUpgrade, Modifier.weight(1f)) { (ButtonComposables.premiumButtonContent as ComposableLambda).invoke(this, currentComposer, 0) }
        }
    }
}

/** Shown when a rewarded video is ready to play. */
@Composable
fun ActivityContainer() {
    Text(
        "A rewarded video is ready.",
        Modifier.fillMaxWidth().padding(vertical = 4.dp),
        color = color(AppColors.TextMuted), fontSize = 12.sp,
    )
}

/** One server group as the one-item list the picker's header interval shows. */
fun wrapInList(section: ServerGroupSection): List<ServerGroupSection> = listOf(section)
