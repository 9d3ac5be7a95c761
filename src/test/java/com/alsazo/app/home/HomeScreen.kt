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
import com.alsazo.app.data.repository.FreeSessionRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Drives the app's own screens for the home tests: a signed-in start, texts, and taps. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
object HomeScreen {
    val graph get() = (RuntimeEnvironment.getApplication() as UnblockApp).generatedComponent() as SingletonComponentImpl
    val prefs: AuthManager get() = graph.authManager.get() as AuthManager
    val auth: AuthRepository get() = graph.authRepository.get() as AuthRepository

    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** Ends the started activity, as leaving the app would, so the next test starts anew. */
    fun finish() {
        controller?.pause()?.stop()?.destroy()
        controller = null
        ShadowLooper.idleMainLooper()
    }

    /** Leaves and returns to the app, as a user switching apps would. */
    fun leaveAndResume() {
        controller!!.pause().resume()
        ShadowLooper.idleMainLooper()
    }

    /** A guest account through AuthRepository, past onboarding and paywall, with today's free time if asked; then MainActivity. */
    fun startSignedIn(freeSession: Boolean = false): MainActivity {
        runBlocking {
            // The DataStore outlives a test in this process: start each from empty settings.
            prefs.dataStore.edit { it.clear() }
            auth.startFreeMode().getOrThrow()
            if (freeSession) (graph.freeSessionRepository.get() as FreeSessionRepository).startFreeSession().getOrThrow()
            prefs.dataStore.edit { it[PreferenceKeys.onboardingCompleted] = true; it[PreferenceKeys.paywallSeen] = true }
        }
        return open()
    }

    /** A new install's start, at onboarding. */
    fun startNew(): MainActivity {
        runBlocking { prefs.dataStore.edit { it.clear() } }
        return open()
    }

    private fun open(): MainActivity {
        // Frames come as the clock moves (waitFor): a frame that moved the clock itself would make
        // an idle endless while a spinner animates.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        waitFor(activity) { texts(activity).isNotEmpty() }
        return activity
    }

    /** Runs frames until check holds, for at most 20 s. */
    fun waitFor(activity: MainActivity, check: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            if (check()) return true
            Thread.sleep(10)
        }
        return false
    }

    /** Waits until the screen shows text, failing with what it shows instead. */
    fun see(activity: MainActivity, text: String) {
        if (!waitFor(activity) { text in texts(activity) }) throw AssertionError("no '$text' in ${texts(activity)}")
    }

    private tailrec fun ownedBy(context: android.content.Context?, activity: MainActivity): Boolean =
        context === activity || (context is android.content.ContextWrapper && ownedBy(context.baseContext, activity))

    private fun composeRoot(view: View?): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The screen's Compose root, or the open dialog's when one shows over it. */
    private fun root(activity: MainActivity): SemanticsNode? {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && ownedBy(it.context, activity) }
        val view = composeRoot(dialog?.window?.decorView) ?: composeRoot(activity.findViewById(android.R.id.content))
        // Lazy lists compose their items while measuring: lay out first, as a frame would.
        view?.measureAndLayoutForTest()
        return view?.semanticsOwner?.unmergedRootSemanticsNode
    }

    private fun nodes(node: SemanticsNode?, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        if (node != null) { out.add(node); node.children.forEach { nodes(it, out) } }
        return out
    }

    private fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    fun texts(activity: MainActivity): List<String> = nodes(root(activity)).mapNotNull { textOf(it) }

    /** The free time left that home's banner shows, in minutes. */
    fun freeMinutes(activity: MainActivity): Long? = texts(activity).firstNotNullOfOrNull { text ->
        Regex("Free time left: (\\d+):(\\d\\d)").matchEntire(text)?.destructured?.let { (h, m) -> h.toLong() * 60 + m.toLong() }
    }

    /** Types text into the first editable field, as the keyboard would. */
    fun type(activity: MainActivity, text: String) {
        val field = nodes(root(activity)).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    /** Once text shows (or an icon that it describes), taps the nearest clickable node holding it, as a user's tap on it would. */
    @JvmOverloads
    fun click(activity: MainActivity, text: String, icon: Boolean = false) {
        val holds = { n: SemanticsNode -> if (icon) n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true else textOf(n) == text }
        if (!waitFor(activity) { nodes(root(activity)).any(holds) }) throw AssertionError("no '$text' in ${texts(activity)}")
        var node: SemanticsNode? = nodes(root(activity)).first(holds)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }
}
