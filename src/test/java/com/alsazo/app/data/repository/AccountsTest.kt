/*
 * Runs AuthRepository from the app's Hilt graph against a BackendStandIn started once for the
 * class. All tests share that one backend and take unique names from newUsername. Each test checks
 * both the call's Result and the session state it leaves behind.
 */
package com.alsazo.app.data.repository

import com.alsazo.app.data.repository.DataLayerGraph.auth
import com.alsazo.app.data.repository.DataLayerGraph.newUsername
import com.alsazo.app.data.repository.DataLayerGraph.prefs
import com.alsazo.app.data.repository.DataLayerGraph.servers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign up, sign in and continue free through AuthRepository, and the error paths they rest on. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = DataLayerGraph.useFreshBackend()
    }

    @Test
    fun signUp_opensSessionForNewAccount() = runBlocking {
        val name = newUsername("ana")
        val result = auth.signup(name, "correct horse", "$name@mail.example")

        // The failure's message is passed as the assertion message, so a failed sign-up shows the
        // backend's reason.
        assertTrue(result.exceptionOrNull()?.message, result.isSuccess)
        assertTrue(auth.hasSession())
        assertEquals("$name@mail.example", auth.fetchAccount().getOrThrow().email)
    }

    @Test
    fun signIn_remembersUserAndToken() = runBlocking {
        val name = newUsername("bo")
        auth.signup(name, "correct horse", "$name@mail.example").getOrThrow()
        // Logging out first means hasSession can become true again only through login.
        auth.logout()
        assertFalse(auth.hasSession())

        val result = auth.login(name, "correct horse", rememberMe = true)

        assertEquals(name, result.getOrThrow().user?.username)
        assertTrue(auth.hasSession())
        assertEquals(name, auth.getRememberedUsername())
    }

    @Test
    fun continueFree_createsGuestAccountAndReusesItAfterLogout() = runBlocking {
        val first = auth.startFreeMode().getOrThrow()
        assertNotNull(first.accountNumber)
        assertTrue(auth.hasSession())

        auth.logout()
        val again = auth.startFreeMode().getOrThrow()

        // The guest's account number becomes its user name. A second startFreeMode after logout
        // returns that same account instead of creating a new one.
        assertEquals(first.accountNumber, again.user?.username)
    }

    @Test
    fun errorEnvelope_reachesCallerAsMessage() = runBlocking {
        val name = newUsername("cy")
        auth.signup(name, "correct horse", "$name@mail.example").getOrThrow()

        assertEquals("Invalid username or password", auth.login(name, "wrong", true).exceptionOrNull()?.message)
        // A wrong password and an unknown user give the same message.
        assertEquals("Invalid username or password", auth.login(newUsername("nobody"), "x", true).exceptionOrNull()?.message)
        assertEquals("This username is already taken", auth.signup(name, "another one", "x@mail.example").exceptionOrNull()?.message)
    }

    @Test
    fun unauthorized_clearsSession() = runBlocking {
        // A token the backend does not know, so the next authenticated call is rejected.
        prefs.saveSession("revoked-token", "dee", remember = true)
        assertTrue(auth.hasSession())

        val account = auth.fetchAccount()

        assertEquals("Authentication required", account.exceptionOrNull()?.message)
        assertFalse(auth.hasSession())

        prefs.saveSession("revoked-token", "dee", remember = true)
        // ServerRepository clears the session on the same answer and leaves its protocol list
        // empty.
        assertTrue(servers.fetchServers().isFailure)
        assertFalse(auth.hasSession())
        assertTrue(servers.protocol.isEmpty())
    }
}
