package com.alsazo.app

import app.billing.PlayBillingManager
import app.billing.PlayPlan
import app.di2.SingletonComponentImpl
import backend.BackendStandIn
import com.alsazo.app.data.repository.AuthRepository
import com.android.billingclient.api.StandInStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Which plan PlayBillingManager shows for which Play product and offer: the backend's config
 * names product and base plan per plan type, and Play's offers on that base plan decide the plan.
 */
@RunWith(RobolectricTestRunner::class)
class PlayPlanRulesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            System.setProperty(BackendStandIn.BASE_URL_PROPERTY, BackendStandIn.baseUrl(BackendStandIn.start()))
        }

        private val offered = LinkedHashMap(StandInStore.PRODUCTS)

        private fun offer(basePlan: String, offerId: String?, tag: String?, vararg phases: String) =
            "{basePlanId:'$basePlan',${offerId?.let { "offerId:'$it'," } ?: ""}offerTags:[${tag?.let { "'$it'" } ?: ""}]," +
                "offerIdToken:'$basePlan-$offerId',pricingPhases:[${phases.joinToString(",")}]}"

        private fun phase(micros: Long, price: String, period: String) =
            "{priceAmountMicros:$micros,formattedPrice:'$price',billingPeriod:'$period'}"

        private fun product(id: String, vararg offers: String) =
            "{productId:'$id',type:'subs',name:'$id',subscriptionOfferDetails:[${offers.joinToString(",")}]}"
    }

    @After
    fun restoreStore() {
        StandInStore.PRODUCTS.clear()
        StandInStore.PRODUCTS.putAll(offered)
    }

    /** The plans after a refresh, as the paywall and settings read them. */
    private fun plans(): List<PlayPlan> {
        val graph = (RuntimeEnvironment.getApplication() as UnblockApp).generatedComponent() as SingletonComponentImpl
        runBlocking { (graph.authRepository.get() as AuthRepository).startFreeMode().getOrThrow() }
        val billing = graph.billingManager.get() as PlayBillingManager
        billing.refresh()
        val end = System.currentTimeMillis() + 10_000
        while (billing.uiState.value.isLoading && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return billing.uiState.value.plans
    }

    @Test
    fun offers_freeTrialFirst_thenFirstYearHalfOnYearlyOnly_thenTheBasePlan() {
        val weekly = phase(2_990_000, "$2.99", "P1W")
        val halfYear = phase(1_000_000, "$1.00", "P1W")
        StandInStore.PRODUCTS["unblock_premium_weekly"] = product("unblock_premium_weekly",
            offer("weekly", "half", "first-year-half", halfYear, weekly), offer("weekly", null, null, weekly))

        val plans = plans()

        assertEquals(listOf("weekly", "monthly", "yearly"), plans.map { it.planType })
        // first-year-half counts on a yearly plan only, so weekly is its base plan
        assertEquals(listOf("weekly-null", "$2.99 / week", "false"), plans[0].let { listOf(it.offerToken, it.priceSummary, "${it.hasIntroOffer}") })
        // a free trial is shown with the paid phase after it
        assertEquals(listOf("monthly-trial", "true", "7-day"), plans[1].let { listOf(it.offerToken, "${it.isFreeTrial}", it.trialLabel) })
        assertEquals(listOf("yearly-half", "$19.99 first year, then $39.99 / year", "false"),
            plans[2].let { listOf(it.offerToken, it.priceSummary, "${it.isFreeTrial}") })
    }

    @Test
    fun plans_withoutPlayProductOrUsableOffer_areLeftOut() {
        StandInStore.PRODUCTS.remove("unblock_premium_weekly")
        // Only an untagged offer on the yearly base plan, and no base plan: nothing to show for yearly
        StandInStore.PRODUCTS["unblock_premium"] = product("unblock_premium",
            offer("monthly", null, null, phase(6_990_000, "$6.99", "P1M")),
            offer("yearly", "winback", null, phase(9_990_000, "$9.99", "P1Y"), phase(39_990_000, "$39.99", "P1Y")))

        val plans = plans()

        assertEquals(listOf("monthly"), plans.map { it.planType })
        assertEquals("$6.99 / month", plans[0].priceSummary)
    }
}
