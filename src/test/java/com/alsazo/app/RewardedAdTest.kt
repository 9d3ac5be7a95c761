package com.alsazo.app

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import app.flow.PreferenceKeys
import app.home.NonceReady
import backend.BackendStandIn
import com.alsazo.app.home.HomeScreen
import com.alsazo.app.data.repository.DataLayerGraph.auth
import com.alsazo.app.data.repository.DataLayerGraph.freeSession
import com.alsazo.app.data.repository.DataLayerGraph.prefs
import com.alsazo.app.vpn.VpnActionRunner
import home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The rewarded ad from the start: a free user on the home screen watches the ad stand-in's video
 * and the reward is claimed from the backend stand-in with its nonce, retried as RetryCoroutine says.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RewardedAdTest {
    companion object {
        lateinit var server: MockWebServer

        @JvmStatic
        @BeforeClass
        fun backend() {
            server = BackendStandIn.start()
            System.setProperty(BackendStandIn.BASE_URL_PROPERTY, BackendStandIn.baseUrl(server))
        }
    }

    /** A free user who has been through onboarding and the paywall before, with today's free time started. */
    private fun freeUser() {
        // Off the main thread, which keeps running meanwhile for whatever the app posts to it.
        val setup = CoroutineScope(Dispatchers.IO).async {
            prefs.getDataStore().edit { it[PreferenceKeys.onboardingCompleted] = true; it[PreferenceKeys.paywallSeen] = true }
            auth.startFreeMode().getOrThrow()
            freeSession.startFreeSession().getOrThrow()
        }
        runFramesUntil(60) { setup.isCompleted }
        setup.getCompleted()
    }

    private fun runFramesUntil(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    @Test
    fun aCompletedRewardedAd_fromHome_addsTheBackendsRewardMinutes() {
        freeUser()
        val activity = StartExample.start().get()
        // From the start: consent, Unity's start and the rewarded load, for a free user.
        runFramesUntil(60) { "A rewarded video is ready." in HomeScreen.texts(activity) && (HomeScreen.freeMinutes(activity) ?: 0) > 0 }
        val before = HomeScreen.freeMinutes(activity)!!

        // "Watch video": a nonce from the backend, the ad stand-in's video, its completion claims the nonce.
        HomeScreen.click(activity, "Watch video")
        runFramesUntil(60) { (HomeScreen.freeMinutes(activity) ?: 0) > before + 1 }
        assertEquals(before + 120.0, HomeScreen.freeMinutes(activity)!!.toDouble(), 1.0)
        assertEquals(false, (HomeScreen.graph.adsManager.get() as app.ads4.AdsManager).showing)
    }

    @Test
    fun aFailedClaim_isRetriedThreeTimes_thenFallsBackToTheFreeSession() {
        freeUser()
        val activity = StartExample.start().get()
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        runFramesUntil(3) { false }
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) Unit

        // A claim the backend refuses: an unknown nonce, as a completed show of the ad hands on.
        VpnActionRunner(viewModel, 2, NonceReady("no-such-nonce")).invoke()
        val calls = mutableListOf<String>()
        // 2 s, 4 s and 6 s between the tries, on the main looper's clock.
        repeat(60) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            server.takeRequest(20, TimeUnit.MILLISECONDS)?.let { if (it.path!!.startsWith("/api/free/")) calls += "${it.method} ${it.path}" }
        }
        assertEquals(List(3) { "POST /api/free/reward" } + "GET /api/free/session", calls)
    }
}
