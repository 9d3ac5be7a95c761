/*
 * Sells Google Play subscriptions. It reads the product list from the app's backend, matches it
 * with Play product details to build display plans, opens the Play purchase sheet, and sends each
 * completed purchase token to the backend for verification. All progress goes into one
 * PlayBillingUiState flow. That flow's isLoading and isProcessing flags also act as guards, so
 * refresh, start, launchPurchase and restorePurchases return early while work is running.
 * loadProducts fills two product maps that launchPurchase and the verification code read later.
 * Every Play query first calls ensureConnected, which opens the connection only when it is needed.
 */
package app.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.alsazo.app.data.api.ApiErrorParser
import com.alsazo.app.data.api.ApiService
import com.alsazo.app.data.model.GooglePlayBillingConfigResponse
import com.alsazo.app.data.model.GooglePlayProductConfig
import com.alsazo.app.data.model.GooglePlayVerifyRequest
import diagnostics.DiagnosticsLog
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implements PurchasesUpdatedListener, so the billing client built below sends purchase-sheet
 * results to onPurchasesUpdated; the context is used only to build that client.
 */
class PlayBillingManager(
    context: Context,
    private val api: ApiService,
) : PurchasesUpdatedListener {
    /**
     * SupervisorJob stops a failure in one launched job from cancelling the whole scope.
     * Main.immediate runs the state updates on the main thread, at once when the caller is already
     * there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Serialises startConnection so that callers of ensureConnected running at the same time share
     * one connection attempt.
     */
    private val connectionMutex = Mutex()
    private val _uiState = MutableStateFlow(PlayBillingUiState())
    val uiState: StateFlow<PlayBillingUiState> = _uiState.asStateFlow()

    /** The same state, writable, under the name that the view models and the purchase flow use. */
    @JvmField val state: MutableStateFlow<PlayBillingUiState> = _uiState

    /**
     * Registers this manager as the purchase listener, accepts pending purchases for one-time
     * products and prepaid plans, and lets the library reconnect the service by itself.
     */
    val billingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(
            PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .enablePrepaidPlans()
                .build(),
        )
        .enableAutoServiceReconnection()
        .build()

    /**
     * Play details keyed by product id. Each loadProducts replaces the whole map, and
     * launchPurchase reads it to build the flow params.
     */
    var productDetailsById: Map<String, ProductDetails> = emptyMap()
    /**
     * Backend config keyed by product id. Its keys decide which purchased product counts as one of
     * this app's plans, and its values give the plan type.
     */
    private var productConfigById: Map<String, GooglePlayProductConfig> = emptyMap()

    fun refresh() {
        val current = _uiState.value
        // Returns while a load or a purchase is running, so two loads never race to write plans.
        if (current.isLoading || current.isProcessing) return
        scope.launch {
            _uiState.update { it.copy(isLoading = true, message = null) }
            // Any throw from the backend, the connection or the Play query lands in onFailure and
            // becomes a message; both paths clear the loading flag.
            runCatching { loadProducts() }
                .onSuccess { plans ->
                    _uiState.update {
                        it.copy(
                            plans = plans,
                            isLoading = false,
                            message = if (plans.isEmpty()) "No Google Play subscription products are available yet." else null,
                        )
                    }
                }
                .onFailure { throwable ->
                    _uiState.update { it.copy(isLoading = false, message = userFacingError(throwable)) }
                }
        }
    }

    /**
     * Loads the plans as refresh does, then marks the plan of an active Play subscription as the
     * current one, so a restarted app knows the plan without a new purchase.
     */
    fun start() {
        val current = _uiState.value
        if (current.isLoading || current.isProcessing) return
        scope.launch {
            _uiState.update { it.copy(isLoading = true, message = null) }
            runCatching {
                val plans = loadProducts()
                // Purchases are queried after loadProducts, so productConfigById is already filled
                // when findConfiguredProductId checks against it.
                plans to findConfiguredProductId(queryActivePurchases())
            }.onSuccess { (plans, activeProductId) ->
                _uiState.update {
                    it.copy(
                        plans = plans,
                        isLoading = false,
                        message = if (plans.isEmpty()) "No Google Play subscription products are available yet." else null,
                        currentProductId = activeProductId ?: it.currentProductId,
                        currentPlanType = activeProductId?.let { productId -> productConfigById[productId]?.planType } ?: it.currentPlanType,
                    )
                }
            }.onFailure { throwable ->
                _uiState.update { it.copy(isLoading = false, message = userFacingError(throwable)) }
            }
        }
    }

    /** Ends the Play connection; the next call that needs it connects again. */
    fun release() {
        billingClient.endConnection()
    }

    fun launchPurchase(activity: Activity, planType: String) {
        val current = _uiState.value
        // Only the processing flag blocks here, so a purchase can start while plans are still
        // loading.
        if (current.isProcessing) return
        scope.launch {
            _uiState.update { it.copy(isProcessing = true, message = null) }
            runCatching {
                ensureConnected()
                // Fills the details map when it is empty; the matching plan is still taken from
                // the plans already published in the state.
                if (productDetailsById.isEmpty()) loadProducts()
                val plan = _uiState.value.plans.firstOrNull { it.planType == planType }
                    ?: error("That subscription plan is not available.")
                val productDetails = productDetailsById[plan.productId]
                    ?: error("Google Play has not loaded this subscription yet.")
                val details = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(plan.offerToken)
                    .build()
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(details))
                    .build()
                // launchBillingFlow only opens the sheet, and its result only says whether the
                // sheet could be shown; the purchase itself arrives later in onPurchasesUpdated.
                billingClient.launchBillingFlow(activity, flowParams)
            }.onSuccess { result ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    _uiState.update { it.copy(isProcessing = false, message = billingErrorMessage(result)) }
                }
            }.onFailure { throwable ->
                _uiState.update { it.copy(isProcessing = false, message = userFacingError(throwable)) }
            }
        }
    }

    fun restorePurchases() {
        if (_uiState.value.isProcessing) return
        scope.launch {
            _uiState.update { it.copy(isProcessing = true, message = null) }
            runCatching {
                ensureConnected()
                queryActivePurchases()
            }.onSuccess { purchases ->
                if (purchases.isEmpty()) {
                    _uiState.update { it.copy(isProcessing = false, message = "No active Google Play subscription was found.") }
                } else {
                    // verifyPurchases clears isProcessing itself on every path, so no state update
                    // is needed here.
                    verifyPurchases(purchases, restored = true)
                }
            }.onFailure { throwable ->
                _uiState.update { it.copy(isProcessing = false, message = userFacingError(throwable)) }
            }
        }
    }

    /**
     * The billing client calls this with the outcome of a purchase sheet. Each branch clears
     * isProcessing, either directly or through verifyPurchases.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val purchasedItems = purchases.orEmpty()
                if (purchasedItems.isEmpty()) {
                    _uiState.value = _uiState.value.copy(isProcessing = false, message = "Google Play returned no purchase to verify.")
                } else {
                    // Verification calls the backend, so it runs in a coroutine, and isProcessing
                    // stays set until it finishes.
                    scope.launch { verifyPurchases(purchasedItems, restored = false) }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED ->
                _uiState.value = _uiState.value.copy(isProcessing = false, message = "Purchase canceled.")
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // isProcessing must be cleared first, because restorePurchases returns at once
                // while it is set. The restore then verifies the already-owned subscription with
                // the backend.
                _uiState.value = _uiState.value.copy(isProcessing = false)
                restorePurchases()
            }
            else -> _uiState.value = _uiState.value.copy(
                isProcessing = false,
                message = billingErrorMessage(billingResult),
            )
        }
    }

    suspend fun loadProducts(): List<PlayPlan> {
        // The backend config comes first and decides which product ids are asked of Play; all of
        // them are queried as subscriptions.
        val config = fetchBillingConfig()
        ensureConnected()
        val productList = config.products.orEmpty().map { product ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product.productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        // Wraps the callback query as a suspend call. A non-OK response resumes with an exception
        // that carries the mapped message, and callers turn that into a state message.
        val queryResult = suspendCancellableCoroutine<List<ProductDetails>> { continuation ->
            billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(productDetailsResult.productDetailsList)
                } else {
                    continuation.resumeWithException(IllegalStateException(billingErrorMessage(billingResult)))
                }
            }
        }
        val details = queryResult
        // Both maps are replaced before plans are built: buildPlan takes details from this map,
        // and later calls match purchases against the config keys.
        productDetailsById = details.associateBy { it.productId }
        productConfigById = config.products.orEmpty().associateBy { it.productId }

        // buildPlan returns null for products that lack details or a suitable offer, so those are
        // dropped. Plans sort as weekly, monthly, yearly, then others; sortedWith is stable, so
        // the others keep their config order.
        return config.products.orEmpty()
            .mapNotNull { product -> buildPlan(product, productDetailsById[product.productId]) }
            .sortedWith(
                compareBy<PlayPlan> { plan ->
                    when (plan.planType) {
                        "weekly" -> 0
                        "monthly" -> 1
                        "yearly" -> 2
                        else -> 3
                    }
                },
            )
    }

    /**
     * Turns one configured product and its Play details into a display plan. It returns null when
     * Play has no details, no offer for the configured base plan, or an offer with no pricing
     * phases.
     */
    private fun buildPlan(
        config: GooglePlayProductConfig,
        details: ProductDetails?,
    ): PlayPlan? {
        val productDetails = details ?: return null
        val offers = productDetails.subscriptionOfferDetails.orEmpty()
            .filter { offer -> offer.basePlanId == config.basePlanId }
        // Offers are chosen within the configured base plan only: first one tagged free-trial,
        // then, for yearly plans only, one tagged first-year-half, then the base plan itself
        // (offerId null). With none of these the product is dropped.
        val selectedOffer = offers.firstOrNull { offer ->
            offer.offerId != null && offer.offerTags.contains("free-trial")
        } ?: offers.firstOrNull { offer ->
            config.planType == "yearly" && offer.offerId != null && offer.offerTags.contains("first-year-half")
        } ?: offers.firstOrNull { it.offerId == null } ?: return null
        val phases = selectedOffer.pricingPhases.pricingPhaseList
        val firstPhase = phases.firstOrNull() ?: return null
        val recurringPhase = phases.lastOrNull() ?: return null
        val periodUnit = recurringPhase.billingPeriod.toPeriodUnit()
        // Only a real offer with more than one phase counts as introductory. A free trial is such
        // an offer whose first phase costs 0 micros.
        val introductoryOffer = selectedOffer.offerId != null && phases.size > 1
        val freeTrial = introductoryOffer && firstPhase.priceAmountMicros == 0L
        // For a trial, the second phase is the first paid one; when there are exactly two phases
        // it is the same as recurringPhase.
        val paidPhase = if (freeTrial) phases.getOrNull(1) ?: recurringPhase else recurringPhase
        // describePeriod handles only counts of days, weeks or months, and any other period gives
        // "Free"; for example P1Y gives "free" after lowercasing.
        val trialDurationLabel = firstPhase.billingPeriod.describePeriod().lowercase()
        val title = when (config.planType) {
            "weekly" -> "Weekly"
            "monthly" -> "Monthly"
            "yearly" -> "Yearly"
            else -> productDetails.name
        }
        // Example: phases P7D at 0 micros and then P1M at 4.99 give "4.99 / month after a 7 days
        // free trial…". An intro phase of 1.99 for P1M followed by 9.99 per P1M gives "1.99 first
        // month, then 9.99 / month".
        val price = when {
            freeTrial -> "${paidPhase.formattedPrice} / ${paidPhase.billingPeriod.toPeriodUnit()} after a $trialDurationLabel free trial. Cancel anytime in Google Play."
            introductoryOffer -> "${firstPhase.formattedPrice} first ${firstPhase.billingPeriod.toPeriodUnit()}, then ${recurringPhase.formattedPrice} / $periodUnit"
            else -> "${recurringPhase.formattedPrice} / $periodUnit"
        }
        // e.g. "7 days" becomes "7-day"
        val trialLabel = if (freeTrial) "$trialDurationLabel".replace(" ", "-").removeSuffix("s") else null
        // The arguments are positional, so their order must match the PlayPlan constructor. The
        // offer token stored here is the one launchPurchase later passes to Play.
        return PlayPlan(
            config.productId,
            config.basePlanId,
            config.planType,
            title,
            selectedOffer.offerToken,
            firstPhase.formattedPrice,
            periodUnit,
            price,
            introductoryOffer,
            freeTrial,
            trialLabel,
        )
    }

    private suspend fun verifyPurchases(purchases: List<Purchase>, restored: Boolean) {
        // Only PURCHASED purchases are sent to the backend; pending ones are never verified here.
        val completed = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (completed.isEmpty()) {
            val pending = purchases.any { it.purchaseState == Purchase.PurchaseState.PENDING }
            _uiState.value = _uiState.value.copy(
                isProcessing = false,
                message = if (pending) "Payment is pending. Premium will unlock after Google confirms it." else "No completed Google Play subscription was found.",
            )
            return
        }

        // Each purchase is verified on its own and its failure is captured, so one rejected token
        // does not stop the others.
        val verificationResults = completed.map { purchase ->
            runCatching {
                // Prefers a product id that the backend config knows, and falls back to the
                // purchase's first id.
                val productId = purchase.products.firstOrNull { productId -> productId in productConfigById }
                    ?: purchase.products.firstOrNull()
                    ?: error("Purchase has no subscription product.")
                val response = api.verifyGooglePlayPurchase(
                    GooglePlayVerifyRequest(
                        purchaseToken = purchase.purchaseToken,
                        productId = productId,
                    ),
                )
                if (!response.isSuccessful) {
                    throw IllegalStateException(ApiErrorParser.parseErrorMessage(response, "Purchase verification failed."))
                }
                // A 2xx reply still fails unless its body says success, and then still fails
                // unless the entitlement is active.
                val body = response.body().takeIf { it?.success == true }
                    ?: throw IllegalStateException(ApiErrorParser.parseErrorMessage(response, "Purchase verification failed."))
                if (body.entitlementActive != true) {
                    throw IllegalStateException("Google Play has not activated this subscription yet.")
                }
                body
            }
        }

        // One successful verification is enough to unlock. Only when every verification fails is
        // the first failure reported.
        val successful = verificationResults.firstOrNull { it.isSuccess }
        if (successful == null) {
            val throwable = verificationResults.firstNotNullOfOrNull { it.exceptionOrNull() }
            DiagnosticsLog.log("PlayBilling", "Backend verification failed error=${throwable?.message}")
            _uiState.value = _uiState.value.copy(
                isProcessing = false,
                message = userFacingError(throwable ?: Exception("Purchase verification failed.")),
            )
            return
        }

        // The current plan comes from the first configured product across all completed purchases,
        // which need not be the purchase whose verification succeeded.
        val completedProductId = completed.asSequence()
            .flatMap { purchase -> purchase.products }
            .firstOrNull { it in productConfigById }
        val current = _uiState.value
        // Incrementing completedPurchaseSequence makes each verified completion a distinct state
        // value, even when the product and the message repeat.
        _uiState.value = current.copy(
            isProcessing = false,
            message = when {
                restored -> "Google Play subscription restored. Premium is active."
                else -> "Purchase verified. Premium is active."
            },
            currentProductId = completedProductId ?: current.currentProductId,
            currentPlanType = completedProductId?.let { productId -> productConfigById[productId]?.planType }
                ?: current.currentPlanType,
            completedPurchaseSequence = current.completedPurchaseSequence + 1,
        )
    }

    /**
     * Returns the first product id from PURCHASED purchases that appears in the backend config. It
     * returns null when none match, including before loadProducts has filled the config.
     */
    fun findConfiguredProductId(purchases: List<Purchase>): String? {
        return purchases.asSequence()
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .flatMap { purchase -> purchase.products }
            .firstOrNull { it in productConfigById }
    }

    /**
     * Suspended subscriptions are included in the query, so callers filter by purchase state
     * themselves.
     */
    suspend fun queryActivePurchases(): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .includeSuspendedSubscriptions(true)
            .build()
        val result = suspendCancellableCoroutine<List<Purchase>> { continuation ->
            billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchases)
                } else {
                    continuation.resumeWithException(IllegalStateException(billingErrorMessage(billingResult)))
                }
            }
        }
        return result
    }

    /**
     * The fast path skips the lock. The second isReady check inside the lock avoids a new
     * connection when another coroutine connected while this one was waiting.
     */
    suspend fun ensureConnected() {
        if (billingClient.isReady) return
        connectionMutex.withLock {
            if (billingClient.isReady) return@withLock
            suspendCancellableCoroutine<Unit> { continuation ->
                billingClient.startConnection(
                    object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            // The listener can be called again after the coroutine was resumed or
                            // cancelled, and resuming a continuation twice throws, so later calls
                            // are ignored.
                            if (!continuation.isActive) return
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                continuation.resume(Unit)
                            } else {
                                continuation.resumeWithException(IllegalStateException(billingErrorMessage(billingResult)))
                            }
                        }

                        // Disconnects need no handling here: the next caller sees isReady as false
                        // and connects again.
                        override fun onBillingServiceDisconnected() = Unit
                    },
                )
            }
        }
    }

    suspend fun fetchBillingConfig(): GooglePlayBillingConfigResponse {
        val response = api.getGooglePlayBillingConfig("1")
        val body = response.body()
        // Requires both HTTP success and success == true in the body; otherwise it throws the
        // parsed server error or the fallback text.
        if (!response.isSuccessful || body?.success != true) {
            throw IllegalStateException(
                ApiErrorParser.parseErrorMessage(response, "Google Play Billing is unavailable."),
            )
        }
        return body
    }

    companion object {
        /**
         * Maps a Play response code to text for the user. Codes not listed show their number; for
         * example DEVELOPER_ERROR becomes "Google Play Billing error (5). Please try again."
         */
        @JvmStatic
        fun billingErrorMessage(result: BillingResult): String {
        return when (result.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> "Purchase canceled."
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ->
                "This subscription is not available for your Google Play account."
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->
                "Google Play Billing is unavailable. Install or update the app through Google Play."
            BillingClient.BillingResponseCode.NETWORK_ERROR,
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            -> "Google Play could not be reached. Check your connection and try again."
            else -> "Google Play Billing error (${result.responseCode}). Please try again."
        }
    }

        /** loadProducts with the manager as a parameter, as the decompiled frames call it. */
        @JvmStatic
        suspend fun loadProducts(owner: PlayBillingManager): List<PlayPlan> = owner.loadProducts()

        /** verifyPurchases with the manager as a parameter, as the decompiled frames call it. */
        @JvmStatic
        suspend fun verifyPurchases(owner: PlayBillingManager, purchases: List<Purchase>, restored: Boolean) =
            owner.verifyPurchases(purchases, restored)
    }

    /**
     * Any message that contains 401, or "session" in any case, is treated as an expired sign-in;
     * for example "HTTP 401 Unauthorized" becomes the sign-in prompt. Blank messages get a generic
     * line, and all other messages pass through unchanged.
     */
    fun userFacingError(throwable: Throwable): String {
        val message = throwable.message.orEmpty()
        return when {
            message.contains("401") || message.contains("Session", ignoreCase = true) ->
                "Your session expired. Sign in again before subscribing."
            message.isBlank() -> "Google Play Billing is temporarily unavailable."
            else -> message
        }
    }

    /**
     * Turns the single-unit ISO 8601 periods for a month, week and year into words; any other
     * period, such as P3M, is returned unchanged.
     */
    private fun String.toPeriodUnit(): String {
        return when (this) {
            "P1M" -> "month"
            "P1W" -> "week"
            "P1Y" -> "year"
            else -> this
        }
    }

    private fun String.describePeriod(): String {
        // Only a number followed by a D, W or M unit matches; for example P3D gives "3 days" and
        // P1W gives "1 week".
        val match = Regex("^P(\\d+)([DWM])$").find(this) ?: return "Free"
        val amount = match.groupValues[1].toInt()
        val unit = when (match.groupValues[2]) {
            "D" -> "day"
            "W" -> "week"
            else -> "month"
        }
        return "$amount $unit${if (amount == 1) "" else "s"}"
    }
}
