package com.alsazo.app

import app.di2.SingletonComponentImpl
import app.flow.AuthManager
import backend.BackendStandIn
import com.alsazo.app.data.repository.AuthRepository
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * A new user's way through the app's own screens against the backend stand-in: onboarding, the
 * paywall, the sign-in and sign-up form (and the mistakes it checks), continue free, home and
 * sign out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInFlowTest {
    companion object {
        const val PASSWORD = "correct horse"

        @JvmStatic
        @BeforeClass
        fun backend() {
            System.setProperty(BackendStandIn.BASE_URL_PROPERTY, BackendStandIn.baseUrl(BackendStandIn.start()))
        }
    }

    /** The app's DataStore lives as long as the test process: each test starts without its values, as a new install. */
    @Before
    fun freshInstall() = runBlocking<Unit> { prefs.dataStore.edit { it.clear() } }

    @After
    fun endScreen() = ScreenDriver.reset()

    private val graph get() = (RuntimeEnvironment.getApplication() as UnblockApp).generatedComponent() as SingletonComponentImpl
    private val prefs get() = graph.authManager.get() as AuthManager

    /** From the start through onboarding to the paywall. */
    private fun toPaywall() = ScreenDriver().click("Next").click("Next").waitFor("Get Started").click("Get Started").waitFor("Restore purchase")

    /** On from the paywall's "Sign in" row to the login form. */
    private fun toLogin() = toPaywall().click("Sign in").waitFor("No account? Sign up")

    /** An account on the stand-in, made through the app's AuthRepository and signed out again. */
    private fun existingAccount(): String = runBlocking {
        val auth = graph.authRepository.get() as AuthRepository
        val name = "ana" + System.nanoTime()
        auth.signup(name, PASSWORD, "$name@mail.example").getOrThrow()
        auth.logout()
        name
    }

    @Test
    fun onboarding_getStarted_marksItDoneAndOpensPaywall() {
        val screen = ScreenDriver()
        assertFalse(runBlocking { prefs.onboardingCompleted.first() })
        screen.click("Next").click("Next").waitFor("Get Started").click("Get Started").waitFor("Continue free with ads")

        assertTrue(runBlocking { prefs.onboardingCompleted.first() })
        assertTrue(screen.texts().contains("Sign in"))
    }

    @Test
    fun signIn_goodPassword_opensHome() {
        val name = existingAccount()
        val screen = toLogin().type("Username", name).type("Password", PASSWORD).click("Sign in").waitFor(name)

        assertEquals(name, runBlocking { prefs.username.first() })
        assertTrue(screen.texts().contains("Connect"))
    }

    @Test
    fun signIn_wrongPassword_showsServerMessageAndStays() {
        val name = existingAccount()
        val screen = toLogin().type("Username", name).type("Password", "wrong").click("Sign in").waitFor("Invalid username or password")

        assertNotEquals(name, runBlocking { prefs.username.first() })
        assertTrue(screen.texts().contains("No account? Sign up"))
    }

    @Test
    fun signUp_createsAccountAndOpensHome() {
        val name = "bo" + System.nanoTime()
        val screen = toLogin().click("No account? Sign up").type("Username", name).type("Email", "$name@mail.example").type("Password", PASSWORD)
            .click("Create account").waitFor(name)

        assertTrue(screen.texts().contains("Connect"))
    }

    @Test
    fun continueFree_opensHomeWithAnonymousAccount() {
        val screen = toPaywall()
        // The paywall prepares the anonymous account; its "Continue free" waits for it.
        val end = System.currentTimeMillis() + 15_000
        while (prefs.authToken.value == null && System.currentTimeMillis() < end) screen.frames(5)
        val guest = prefs.prefs.getString("guest_account_number", null)
        assertNotNull(guest)
        screen.click("Continue free").waitFor(guest!!)

        assertTrue(screen.texts().contains("Connect"))
    }

    @Test
    fun signOut_clearsSessionAndReturnsToLogin() {
        val name = existingAccount()
        val screen = toLogin().type("Username", name).type("Password", PASSWORD).click("Sign in").waitFor(name)

        screen.click("Log out").waitFor("No account? Sign up").frames(20)
        assertNull(prefs.authToken.value)
        // Sign-out forgets the remembered name as well: the form opens empty.
        assertEquals("", screen.field("Username"))
        assertNull(runBlocking { prefs.username.first() })
    }

    @Test
    fun form_emptyFields_areCheckedBeforeAnyRequest() {
        // The paywall made a guest account; its number is the remembered name that the form shows.
        val screen = toLogin().type("Username", " ").click("Sign in").waitFor("Enter your username")
        screen.type("Username", "cy").click("Sign in").waitFor("Enter your password")
        screen.click("No account? Sign up").type("Password", PASSWORD).click("Create account").waitFor("Enter your email")

        assertNotEquals("cy", runBlocking { prefs.username.first() })
    }
}
