@file:JvmName("VpnUiKt")
@file:JvmMultifileClass

package app.vpn.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.billing.PlayBillingUiState
import app.flow.VpnStatusLambda
import app.login.PaywallScreen
import app.login.PaywallViewModel
import screens.PremiumBackground

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

/**
 * The paywall, for the "paywall" route after onboarding (isInitialPaywall true) and the
 * "paywall_upsell" route from home (false). onContinue leaves it without buying (the free tier);
 * onSignIn is the sign-in row, offered only on the initial paywall. The body is PaywallScreen on
 * the premium background; the first plan is selected until the user picks one. Showing the initial
 * paywall stores that it has been seen, so later starts open at home.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun OnboardingScreen(onContinue: () -> Unit, onSignIn: () -> Unit, isInitialPaywall: Boolean, viewModel: PaywallViewModel?) {
    val model = viewModel ?: run {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        viewModel(PaywallViewModel::class.java, owner, null, e7.f_2.A(owner, currentComposer), extras)
    }
    val uiState = model.uiState.collectAsState()
    val plans = model.billingStatus.collectAsState()
    val selectedPlan = remember { mutableStateOf<String?>(null) }
    val planList = (plans.value as PlayBillingUiState).plans
    LaunchedEffect(planList) {
        if (selectedPlan.value == null) {
            selectedPlan.value = planList.firstOrNull()?.planType
        }
    }
    LaunchedEffect(model, isInitialPaywall) {
        if (isInitialPaywall) {
            model.prefs.getDataStore().edit(VpnStatusLambda(2, null, 3) as suspend (MutablePreferences) -> Unit)
        }
    }
    val activity = LocalContext.current.findActivity()
    val content = remember(activity, model, onContinue, uiState, plans, selectedPlan, isInitialPaywall, onSignIn) {
        PaywallScreen(activity, model, onContinue, uiState, plans, selectedPlan, isInitialPaywall, onSignIn)
    }
    // Inside a composable lambda of its own, so that the plan, the plans and the billing state that
    // the body reads recompose it: called directly, the remembered body skips with unchanged arguments.
    PremiumBackground(Modifier.fillMaxSize()) { (content as @Composable BoxScope.() -> Unit)(this) }
}
