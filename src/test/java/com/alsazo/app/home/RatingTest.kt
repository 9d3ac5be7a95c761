package com.alsazo.app.home

import android.content.pm.PackageInfo
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.flow.PreferenceKeys
import backend.BackendStandIn
import com.alsazo.app.home.HomeScreen.click
import com.alsazo.app.home.HomeScreen.prefs
import com.alsazo.app.home.HomeScreen.see
import com.alsazo.app.home.HomeScreen.texts
import com.alsazo.app.home.HomeScreen.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rating prompt after three connects: a star asks Play for the in-app review (stand-in in stubs/). */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() { System.setProperty(BackendStandIn.BASE_URL_PROPERTY, BackendStandIn.baseUrl(BackendStandIn.start())) }
    }

    @org.junit.After
    fun finish() = HomeScreen.finish()

    private fun <T> pref(key: Preferences.Key<T>): T? = runBlocking { prefs.dataStore.data.first()[key] }

    /** Starts signed in with three connects counted, taps a star and waits until the ask is stored. */
    private fun rateWithStar() {
        val home = HomeScreen.startSignedIn()
        // Stored off the main thread while frames run: the home screen reads the DataStore there.
        val stored = CoroutineScope(Dispatchers.IO).launch { prefs.dataStore.edit { it[PreferenceKeys.successfulConnects] = 3 } }
        waitFor(home) { stored.isCompleted }
        see(home, "Enjoying the app?")
        click(home, "☆")
        assertTrue(waitFor(home) { "Enjoying the app?" !in texts(home) && pref(PreferenceKeys.ratingAsks) == 1 })
    }

    @Test
    fun withoutPlayStore_theReviewFails_askCounted_notRated() {
        rateWithStar()
        assertEquals(3, pref(PreferenceKeys.ratingLastAskConnect))
        assertEquals(null, pref(PreferenceKeys.ratingDone))
    }

    @Test
    fun withPlayStore_theReviewFlowRuns_rated() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        rateWithStar()
        assertEquals(true, pref(PreferenceKeys.ratingDone))
    }
}
