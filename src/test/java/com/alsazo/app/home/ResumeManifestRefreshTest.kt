/*
 * Checks when a resume of the home screen fetches the endpoint manifest again, judged by the
 * ManifestStore's "last_fetch" value before and after the resume. Each case seeds last_fetch,
 * leaves and resumes home, then polls for up to two seconds: an unchanged value means no fetch
 * ran, a changed one means it did. The three cases run in order on one screen: a fetch one minute
 * old with a fresh manifest, the same age with a manifest that expires in 30 minutes, then a fetch
 * 16 minutes old.
 */
package com.alsazo.app.home

import app.di2.SingletonComponentImpl
import backend.BackendStandIn
import com.alsazo.app.UnblockApp
import com.alsazo.app.data.api.EndpointManifest
import com.alsazo.app.data.api.ManifestStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** On resume the endpoint manifest is fetched again at most every 15 minutes, or when it expires within the hour. */
@RunWith(RobolectricTestRunner::class)
class ResumeManifestRefreshTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() { System.setProperty(BackendStandIn.BASE_URL_PROPERTY, BackendStandIn.baseUrl(BackendStandIn.start())) }
    }

    @After
    fun finish() = HomeScreen.finish()

    /**
     * The store is looked up again on each read, cast to the concrete component and store classes
     * so the test can use prefs and manifest directly.
     */
    private val store get() = ((RuntimeEnvironment.getApplication() as UnblockApp).generatedComponent() as SingletonComponentImpl).endpointStore.get() as ManifestStore

    /** Sets the last fetch, resumes, and gives the refresh a moment; returns the last fetch after it. */
    private fun resumeWithLastFetch(lastFetch: Long): Long {
        // commit writes synchronously, so the seeded value is in place before the resume reads it.
        store.prefs.edit().putLong("last_fetch", lastFetch).commit()
        HomeScreen.leaveAndResume()
        // The loop polls every 20 ms and stops as soon as last_fetch differs from the seed, so a
        // refetch returns early while the no-refetch case waits the full 2 000 ms.
        val end = System.currentTimeMillis() + 2_000
        while (store.prefs.getLong("last_fetch", 0L) == lastFetch && System.currentTimeMillis() < end) Thread.sleep(20)
        return store.prefs.getLong("last_fetch", 0L)
    }

    @Test
    fun resume_refetchesAfter15Minutes_orWhenManifestExpiresWithinHour() {
        val home = HomeScreen.startSignedIn()
        // Waits for the first manifest so that later cases have one to copy and judge.
        assertTrue(HomeScreen.waitFor(home) { store.manifest != null })
        val now = System.currentTimeMillis()

        // One minute old with a manifest that is not near expiry: the resume leaves last_fetch
        // unchanged.
        assertEquals(now - 60_000L, resumeWithLastFetch(now - 60_000L))
        val fresh = store.manifest!!
        // Same version, endpoints and hosts, with expiry 30 minutes ahead, so expiry is the only
        // thing that differs.
        store.manifest = EndpointManifest(fresh.version, now + 30 * 60_000L, fresh.endpoints, @Suppress("UNCHECKED_CAST") (fresh.hosts as Map<String, String>))
        assertNotEquals(now - 60_000L, resumeWithLastFetch(now - 60_000L))

        // Sixteen minutes exceeds the 15-minute spacing, so the resume fetches again whatever the
        // expiry.
        assertNotEquals(now - 16 * 60_000L, resumeWithLastFetch(now - 16 * 60_000L))
    }
}
