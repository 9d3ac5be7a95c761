/*
 * Exercises the AdsManager held in the app's Hilt graph under Robolectric. One test checks that
 * interstitials are paced at least 180 seconds apart. The other checks that IAB TCF values in the
 * default shared preferences decide the gdpr.consent value committed to Unity's MetaData. Both
 * feed applyConsent a fixed ConsentInformation, so no consent form or network request runs.
 */
package com.alsazo.app.ads

import android.app.Activity
import android.content.Context
import app.ads4.AdsManager
import app.di2.SingletonComponentImpl
import com.alsazo.app.UnblockApp
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.unity3d.ads.metadata.MetaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app's AdsManager from its Hilt graph, on the Unity Ads stand-in: interstitial pacing and consent. */
@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {
    private val app get() = RuntimeEnvironment.getApplication() as UnblockApp
    /**
     * Each read goes back to the graph's provider, so the tests copy it into a local val once and
     * then work on that one object.
     */
    private val ads get() = (app.generatedComponent() as SingletonComponentImpl).adsManager.get() as AdsManager

    /** UMP's answer on a device whose user has gone through the consent form. */
    private val consentObtained = object : ConsentInformation {
        override fun getConsentStatus() = ConsentInformation.ConsentStatus.OBTAINED
        // Answers at once on the calling thread and never calls onFailure, so applyConsent's
        // success path runs before the call returns.
        override fun requestConsentInfoUpdate(
            activity: Activity, params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) = onSuccess.onConsentInfoUpdateSuccess()
    }

    /**
     * Writes the IAB TCF keys into the default shared preferences file. The vendor string is 1548
     * zeros plus vendorAt1549, which puts that character at position 1549. When a restriction is
     * given, its string puts restrictionPurpose1 at the same position among 3s. commit makes the
     * values readable by the next applyConsent.
     */
    private fun tcf(purposes: String, vendorAt1549: Char, restrictionPurpose1: Char? = null) {
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putInt("IABTCF_gdprApplies", 1)
            .putString("IABTCF_PurposeConsents", purposes)
            .putString("IABTCF_VendorConsents", "0".repeat(1548) + vendorAt1549)
            .apply { if (restrictionPurpose1 != null) putString("IABTCF_PublisherRestrictions1", "3".repeat(1548) + restrictionPurpose1) }
            .commit()
    }

    @Test
    fun aSecondInterstitialWithinThreeMinutes_isNotShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ads = ads
        ads.started = true
        ads.applyConsent(consentObtained, "test")
        // Runs what the consent step posted to the main looper; a placement is expected only after
        // that.
        ShadowLooper.idleMainLooper()
        assertEquals("Interstitial_Android", ads.interstitialPlacement)

        AdsManager.showInterstitial(ads, activity)
        val firstShow = ads.lastShowTime
        assertNotEquals(0L, firstShow)
        ShadowLooper.idleMainLooper()
        assertEquals("the next one is loaded", "Interstitial_Android", ads.interstitialPlacement)

        // Robolectric's paused looper moves the clock by 179 s, one second short of the gap, so
        // this show is refused and lastShowTime keeps its first value.
        ShadowLooper.idleMainLooper(179, TimeUnit.SECONDS)
        AdsManager.showInterstitial(ads, activity)
        assertEquals(firstShow, ads.lastShowTime)
        assertEquals("Interstitial_Android", ads.interstitialPlacement)

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        AdsManager.showInterstitial(ads, activity)
        // At exactly 180_000 ms after the first show, the interstitial shows again, so the gap is
        // inclusive. The placement is null because no idle has run to load the next one.
        assertEquals(firstShow + 180_000L, ads.lastShowTime)
        assertNull(ads.interstitialPlacement)
    }

    @Test
    fun consentValues_reachTheAdSdksMetadata() {
        val ads = ads
        // Purposes 1, 3 and 4 and Unity's vendor consent (id 1549) grant consent.
        tcf("1011", '1')
        ads.applyConsent(consentObtained, "test")
        assertEquals(true, MetaData.committed()["gdpr.consent"])

        // Purpose 3 missing withholds it.
        tcf("1001", '1')
        ads.applyConsent(consentObtained, "test")
        assertEquals(false, MetaData.committed()["gdpr.consent"])

        // So does a publisher restriction of type 0 for Unity on a required purpose.
        tcf("1011", '1', restrictionPurpose1 = '0')
        ads.applyConsent(consentObtained, "test")
        assertEquals(false, MetaData.committed()["gdpr.consent"])

        // Where UMP says consent is not required, no consent flag is sent at all.
        tcf("1011", '1')
        ads.applyConsent(object : ConsentInformation by consentObtained {
            override fun getConsentStatus() = ConsentInformation.ConsentStatus.NOT_REQUIRED
        }, "test")
        assertEquals(false, MetaData.committed()["gdpr.consent"])
    }
}
