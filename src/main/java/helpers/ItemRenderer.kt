/*
 * Renders one onboarding page as a column that fills the page and centres its content both ways: a
 * tinted icon, a bold title, then body text, with both strings resolved from resource ids.
 * AppColors values are packed Longs turned into Color.
 */
@file:JvmName("ItemRenderer")

package helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

/**
 * One onboarding page, centred: its icon, title and text.
 */
@Composable
fun render(page: OnboardingPage) {
    // Filling the whole size is what lets Arrangement.Center place the group mid-page rather than
    // at the top.
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, so screen readers skip it.
        Icon(page.icon, contentDescription = null, tint = Color(AppColors.Primary.toULong()), modifier = Modifier.size(72.dp))
        // The gaps step down from 28dp under the icon to 12dp between the title and the text.
        Spacer(Modifier.height(28.dp))
        Text(
            stringResource(page.title),
            color = Color(AppColors.TextPrimary.toULong()),
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(page.text),
            color = Color(AppColors.TextSecondary.toULong()),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}
