package com.alsazo.app.data.repository

import app.di2.SingletonComponentImpl
import app.flow.AuthManager
import backend.BackendStandIn
import com.alsazo.app.UnblockApp
import org.robolectric.RuntimeEnvironment

/**
 * The data layer as the app's Hilt graph builds it, for the tests of this package. Each test class
 * points the base-URL setting at a fresh backend stand-in before Android creates the app.
 */
object DataLayerGraph {
    fun useFreshBackend() {
        System.setProperty(BackendStandIn.BASE_URL_PROPERTY, BackendStandIn.baseUrl(BackendStandIn.start()))
    }

    private val graph: SingletonComponentImpl
        get() = (RuntimeEnvironment.getApplication() as UnblockApp).generatedComponent() as SingletonComponentImpl

    val auth: AuthRepository get() = graph.authRepository.get() as AuthRepository
    val servers: ServerRepository get() = graph.serverRepository.get() as ServerRepository
    val freeSession: FreeSessionRepository get() = graph.freeSessionRepository.get() as FreeSessionRepository
    val prefs: AuthManager get() = graph.authManager.get() as AuthManager

    /** A user name no other test has used against the same stand-in. */
    fun newUsername(prefix: String) = prefix + System.nanoTime()
}
