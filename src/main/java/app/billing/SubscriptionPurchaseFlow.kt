/*
 * Launches a Google Play subscription purchase for the plan matching planId and reports progress
 * and errors through owner.state. run first marks the state as processing. It then finds the offer
 * and its product details, and refuses a plan that is already the active product. It also requires
 * a non-blank account id from the billing config. When a current product exists, the flow params
 * replace it. Any exception ends processing with a user-facing message; otherwise the launch
 * response code decides the final state.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import diagnostics.DiagnosticsLog
import kotlinx.coroutines.CoroutineScope

class SubscriptionPurchaseFlow(
    private val owner: PlayBillingManager,
    private val activity: Activity,
    private val planId: String
) {
    suspend fun run(scope: CoroutineScope) {
        // Clears any earlier message so a stale error is not shown while this attempt runs.
        owner.state.value = owner.state.value.copy(isProcessing = true, message = null)
        val result = try {
            val offer = owner.loadProducts().firstOrNull { it.planType == planId }
                ?: error("The selected subscription is unavailable.")
            val productDetails = owner.productDetailsById[offer.productId]
                ?: error("Google Play did not return this subscription.")
            val activePurchases = owner.queryActivePurchases()
            val currentProductId = owner.findConfiguredProductId(activePurchases)
            // currentProductId may be null when no configured product is active; the check then
            // passes and no replacement is added below.
            if (offer.productId == currentProductId) error("This is already your current Google Play plan.")
            val billingConfig = owner.fetchBillingConfig()
            val obfuscatedAccountId = billingConfig.obfuscatedAccountId?.takeIf { it.isNotBlank() }
                ?: error("Your account could not be linked to Google Play.")

            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).setOfferToken(offer.offerToken)
            // Only an existing subscription gets replacement params, so a first purchase launches
            // as a plain new subscription.
            currentProductId?.let { oldProductId ->
                productParams.setSubscriptionProductReplacementParams(
                    BillingFlowParams.ProductDetailsParams.SubscriptionProductReplacementParams.newBuilder()
                        .setOldProductId(oldProductId)
                        .setReplacementMode(4)
                        .build()
                )
            }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams.build()))
                .setObfuscatedAccountId(obfuscatedAccountId).build()

            owner.billingClient.launchBillingFlow(activity, flowParams)
        } catch (t: Throwable) {
            DiagnosticsLog.log("PlayBilling", "Purchase launch failed error=${t.message}")
            // The error(...) calls above throw IllegalStateException, so their messages reach
            // userFacingError here.
            owner.state.value = owner.state.value.copy(isProcessing = false, message = owner.userFacingError(t))
            return
        }
        when (result.responseCode) {
            // isProcessing stays true on OK because the billing flow has only opened, and this
            // method does not clear it.
            BillingResponseCode.OK -> Unit
            BillingResponseCode.ITEM_ALREADY_OWNED -> {
                owner.state.value = owner.state.value.copy(isProcessing = false)
                // An already-owned item is not shown as an error; processing stops and the owner
                // reloads its data instead.
                owner.refresh()
            }
            else -> owner.state.value = owner.state.value.copy(
                isProcessing = false,
                message = PlayBillingManager.billingErrorMessage(result)
            )
        }
    }
}
