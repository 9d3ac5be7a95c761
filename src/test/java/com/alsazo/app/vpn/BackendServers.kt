package com.alsazo.app.vpn

import app.di2.SingletonComponentImpl
import com.alsazo.app.UnblockApp
import com.alsazo.app.data.model.Server
import com.alsazo.app.data.repository.AuthRepository
import com.alsazo.app.data.repository.ServerRepository
import kotlinx.coroutines.runBlocking

/** A server of the backend stand-in's catalogue, as the app fetches it after a free sign-in. */
fun fetchedServer(app: UnblockApp, id: String): Server = runBlocking {
    signInFree(app)
    val graph = app.generatedComponent() as SingletonComponentImpl
    (graph.serverRepository.get() as ServerRepository).fetchServers().getOrThrow().single { it.id == id }
}

/** Continues free on the backend stand-in, through the app's AuthRepository. */
fun signInFree(app: UnblockApp) = runBlocking {
    ((app.generatedComponent() as SingletonComponentImpl).authRepository.get() as AuthRepository).startFreeMode().getOrThrow()
}
