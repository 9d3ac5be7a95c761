/*
 * Opens a guest session, then starts the free session and claims its reward through
 * FreeSessionRepository against a fresh BackendStandIn. It checks the time left and the static
 * instance's freeUntil.
 */
package com.alsazo.app.data.repository

import com.alsazo.app.data.repository.DataLayerGraph.auth
import com.alsazo.app.data.repository.DataLayerGraph.freeSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A free account's session time and rewarded minutes through FreeSessionRepository. */
@RunWith(RobolectricTestRunner::class)
class FreeSessionTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = DataLayerGraph.useFreshBackend()
    }

    @Test
    fun freeSession_startsThenRewardAddsMinutesOncePerNonce() = runBlocking {
        auth.startFreeMode().getOrThrow()

        val started = freeSession.startFreeSession().getOrThrow()
        val left = started.secondsLeft!!
        // Time left must lie between 1 second and 4 hours (14400 s).
        assertTrue("$left", left in 1..4 * 3600)
        assertNotNull(FreeSessionRepository.instance)

        val nonce = freeSession.getFreeSession().getOrThrow().rewardNonce!!
        val rewarded = freeSession.claimFreeReward(nonce).getOrThrow()

        // The reward must add more than 119 minutes over the earlier value (left + 7140 s), which
        // leaves slack for the time that passes between the calls.
        assertTrue("${rewarded.secondsLeft}", rewarded.secondsLeft!! > left + 119 * 60)
        assertEquals(rewarded.freeUntil, FreeSessionRepository.instance?.freeUntil)
        // Claiming the same nonce a second time is refused.
        assertEquals("This reward was already claimed", freeSession.claimFreeReward(nonce).exceptionOrNull()?.message)
    }
}
