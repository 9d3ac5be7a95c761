package com.alsazo.app.home

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import app.di2.SingletonComponentImpl
import app.flow.AuthManager
import app.flow.PreferenceKeys
import com.alsazo.app.MainActivity
import com.alsazo.app.UnblockApp
import com.alsazo.app.data.repository.AuthRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Drives the app's own screens for the home tests: a signed-in start, texts, and taps. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
object HomeScreen {
    private val graph get() = (RuntimeEnvironment.getApplication() as UnblockApp).generatedComponent() as SingletonComponentImpl
    val prefs: AuthManager get() = graph.authManager.get() as AuthManager
    val auth: AuthRepository get() = graph.authRepository.get() as AuthRepository

    /** A free guest session through AuthRepository, past onboarding and paywall; then MainActivity. */
    fun startSignedIn(): MainActivity {
        runBlocking {
            auth.startFreeMode().getOrThrow()
            prefs.dataStore.edit { it[PreferenceKeys.onboardingCompleted] = true; it[PreferenceKeys.paywallSeen] = true }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(activity) { texts(activity).isNotEmpty() }
        return activity
    }

    /** Runs frames until check holds, for at most 10 s. */
    fun waitFor(activity: MainActivity, check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            if (check()) return true
            Thread.sleep(10)
        }
        return false
    }

    private fun root(activity: MainActivity): SemanticsNode? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val view: View? = (content as? ViewGroup)?.getChildAt(0)
        // Lazy lists compose their items while measuring: lay out first, as a frame would.
        (view as? ViewRootForTest)?.measureAndLayoutForTest()
        return (view as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode
    }

    private fun nodes(node: SemanticsNode?, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        if (node != null) { out.add(node); node.children.forEach { nodes(it, out) } }
        return out
    }

    private fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    fun texts(activity: MainActivity): List<String> = nodes(root(activity)).mapNotNull { textOf(it) }

    /** Taps the nearest clickable node holding text, as a user's tap on it would. */
    fun click(activity: MainActivity, text: String) {
        var node: SemanticsNode? = nodes(root(activity)).firstOrNull { textOf(it) == text } ?: error("no '$text' in ${texts(activity)}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }
}
