/*
 * Starts MainActivity against a fresh BackendStandIn and waits for the endpoint manifest to reach
 * the graph's ManifestStore. It then checks ManifestJson.parse and saveManifest on manifests that
 * must be refused.
 */
package com.alsazo.app.data.repository

import app.di2.SingletonComponentImpl
import app.home.ManifestJson
import com.alsazo.app.MainActivity
import com.alsazo.app.UnblockApp
import com.alsazo.app.data.api.ManifestStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MainActivity's endpoint-manifest refresh against the stand-in, and the manifests it refuses. */
@RunWith(RobolectricTestRunner::class)
class EndpointManifestTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = DataLayerGraph.useFreshBackend()
    }

    @Test
    fun resume_storesManifest_olderOrMalformedOnesRefused() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val graph = (RuntimeEnvironment.getApplication() as UnblockApp).generatedComponent() as SingletonComponentImpl
        val store = graph.endpointStore.get() as ManifestStore
        val end = System.currentTimeMillis() + 10_000
        // Polled by wall clock for up to 10 s; the looper is not idled while waiting.
        while (store.manifest == null && System.currentTimeMillis() < end) Thread.sleep(20)

        assertEquals(1L, store.manifest?.version)
        assertEquals(listOf("127.0.0.1"), store.manifest?.endpoints)
        val now = System.currentTimeMillis()
        // parse yields null for an endpoint given as a URL with a scheme, and for a ttl of 0
        // seconds.
        assertNull(ManifestJson.parse(now, """{"version":2,"ttl_seconds":60,"endpoints":["https://api.example/"]}"""))
        assertNull(ManifestJson.parse(now, """{"version":2,"ttl_seconds":0,"endpoints":["127.0.0.2"]}"""))
        // A parsable manifest whose version is not above the stored version 1 is refused by
        // saveManifest.
        assertFalse(store.saveManifest(ManifestJson.parse(now, """{"version":1,"ttl_seconds":60,"endpoints":["127.0.0.2"]}""")!!))
    }
}
