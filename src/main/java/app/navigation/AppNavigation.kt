@file:JvmName("AppNavigationKt")

package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.alsazo.app.MainActivity

/**
 * The app's root: the navigation host over the routes that NavHostAction kind 0 registers. The
 * first run starts at onboarding, which leads to the paywall; a user who has seen the paywall
 * starts at home. Nothing is shown until the stored flags are read.
 */
@Composable
fun AppNavigation() {
    val authManager = (LocalContext.current as MainActivity).getUserPreferences()
    val scope = rememberCoroutineScope()
    val navController = rememberNavController()
    val onboardingCompleted by authManager.onboardingCompleted.collectAsState(initial = null)
    val paywallSeen by authManager.paywallSeen.collectAsState(initial = null)
    if (onboardingCompleted == null || paywallSeen == null) return
    // Read once: later changes of the flags navigate on their own and must not move the start.
    val startDestination = remember {
        when {
            onboardingCompleted != true -> "onboarding"
            paywallSeen != true -> "paywall"
            else -> "home"
        }
    }
    val graph = remember(scope, authManager, navController) { NavHostAction(scope, authManager, navController, 0) }
    NavHost(navController, startDestination) { graph.invoke(this) }
}
