/*
 * Draws the onboarding flow: a horizontal pager over OnboardingPage.all(), a row of page dots and
 * a full-width button. The pager state drives both of the other parts. The dot at currentPage is
 * drawn larger and in the primary colour. The button either animates to the next page or calls
 * onComplete. Objects built by ComposableRoutes and ScreenSectionContent supply the page bodies
 * and the button label, and each is cast to the composable type its slot takes.
 */
@file:JvmName("AndroidCanvasWrapper")

package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation.ComposableRoutes
import app.settings.ScreenSectionContent
import helpers.OnboardingPage
import kotlinx.coroutines.launch
import theme.AppColors

/**
 * AppColors values arrive as packed Long bits; toULong keeps those bits unchanged for Color's
 * ULong constructor.
 */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * The onboarding screen: a pager of the onboarding pages (each drawn by ComposableRoutes' pager
 * body), a dot per page, and a button that turns the page, or on the last page completes the
 * onboarding (its label is ScreenSectionContent's pager body: "Next", then "Get Started").
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun render(onComplete: () -> Unit) {
    // Remembered without keys, so the list is built once while this composable stays in
    // composition, and the pager's page count stays stable across recompositions.
    val pages = remember { OnboardingPage.all() }
    // With an empty list the pager has no pages; the button's test then compares currentPage 0
    // with size - 1 = -1, so any click calls onComplete.
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.fillMaxSize().background(color(AppColors.Background)).systemBarsPadding().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keyed on pages, so the page-body object is rebuilt only when the list instance changes.
        val pageContent = remember(pages) { ComposableRoutes(6, pages) }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            pageContent = pageContent as @Composable PagerScope.(Int) -> Unit,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            repeat(pages.size) { index ->
                val selected = pagerState.currentPage == index
                Box(
                    Modifier.size(if (selected) 10.dp else 8.dp)
                        .background(color(if (selected) AppColors.Primary else AppColors.Border), CircleShape)
                )
            }
        }
        Spacer(Modifier.height(24.dp))
        val label = remember(pagerState, pages) { ScreenSectionContent(pagerState, 2, pages) }
        // With 3 pages, a click on page 0 or 1 scrolls to page 1 or 2. On page 2, which equals
        // size - 1, the click calls onComplete.
        Button(
            onClick = {
                if (pagerState.currentPage < pages.size - 1) {
                    // Scrolling suspends while the animation plays. It therefore runs in the
                    // composition-bound scope, which cancels it if the screen leaves composition.
                    scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                } else {
                    onComplete()
                }
            },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = color(AppColors.Primary), contentColor = Color.White),
            content = label as @Composable RowScope.() -> Unit,
        )
    }
}
