package com.alsazo.app.home

import backend.BackendStandIn
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class HomeExploreTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { System.setProperty(BackendStandIn.BASE_URL_PROPERTY, BackendStandIn.baseUrl(BackendStandIn.start())) }
    }

    @Test
    fun explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val a = HomeScreen.startSignedIn()
        HomeScreen.waitFor(a) { HomeScreen.texts(a).any { it.contains("Frankfurt") } }
        println("HOME: " + HomeScreen.texts(a))
        HomeScreen.click(a, "Connect")
        HomeScreen.waitFor(a) { false }
        println("AFTER CONNECT: " + HomeScreen.texts(a))
        HomeScreen.click(a, "Change")
        HomeScreen.waitFor(a) { HomeScreen.texts(a).any { it.contains("Tokyo") } }
        println("PICKER: " + HomeScreen.texts(a))
        val decor = a.window.decorView
        val bmp = android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888)
        decor.draw(android.graphics.Canvas(bmp))
        java.io.FileOutputStream("target/picker.png").use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }
}
