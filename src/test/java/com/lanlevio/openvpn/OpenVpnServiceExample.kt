/*
 * Runs the OpenVPN service in a Robolectric VPN process and drives it only through its two local
 * sockets, as an outside client would. The process is named and the service declared before the
 * library init, so init takes the VPN-process path. Both socket clients must finish their hello
 * before any event is read. Every wait on the events socket reads and drops events until the
 * wanted state arrives, so states in between, such as CONNECTING, are skipped.
 */
package com.lanlevio.openvpn

import com.alsazo.app.vpn.LocalSocketShadow
import com.alsazo.app.vpn.SharedCounterShadow
import com.alsazo.app.vpn.TunBuilderShadow
import com.lanlevio.basevpn.vpn.internal.facade.VpnLibraryInitializer
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import com.lanlevio.openvpn.service.OpenVPNService
import ipc.RpcMethod
import ipc.RpcRequest
import ipc.StartParams
import ipc.StartRequest
import ipc.StopParams
import ipc.StopRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The OpenVPN service of the VPN SDK, run as its host app would run it: the ":openvpn" process
 * initialises the library, Android starts the service, and a client of its sockets starts and
 * stops the VPN. Prints what the events socket pushes and the tun's addresses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocalSocketShadow::class, LocalSocketShadow.OsShadow::class, TunBuilderShadow::class, SharedCounterShadow::class, SharedCounterShadow.LibraryShadow::class])
class OpenVpnServiceExample {
    @Test
    fun startAndStopOverTheSockets() {
        OpenVpnHost.nameProcess(vpn = true)
        OpenVpnHost.declareService()
        VpnLibraryInitializer.init(OpenVpnHost.app, OpenVPNService::class.java, {})
        val controller = OpenVpnHost.startService()
        val service = controller.get()

        val events = OpenVpnHost.connect(service, service.socketEventsFileName())
        val rpc = OpenVpnHost.connect(service, service.socketRpcFileName())
        // check throws if either handshake fails, so nothing below runs against a half-open
        // socket.
        OpenVpnHost.whileLooping { check(events.hello() && rpc.hello()) }
        // The first push is where the VPN stands at subscription time, which is DISCONNECTED
        // before any START.
        println("events: " + OpenVpnHost.nextEvent(events).payload.value)

        val started = OpenVpnHost.call(rpc, RpcRequest("start-1", RpcMethod.START, StartRequest(StartParams(OpenVpnHost.config(), "example-op", null))))
        println("START answered: " + started)
        var event = OpenVpnHost.nextEvent(events).payload.value
        // This loop has no timeout: it blocks if CONNECTED never comes.
        while (event.state != ConnectionState.CONNECTED) event = OpenVpnHost.nextEvent(events).payload.value
        println("events: $event")
        // currentSession is only read after CONNECTED, when the test below shows it holds the tun.
        println("tun addresses: " + service.currentSession!!.addresses)

        val stopped = OpenVpnHost.call(rpc, RpcRequest("stop-1", RpcMethod.STOP, StopRequest(StopParams(null, "example-op"))))
        println("STOP answered: " + stopped.result)
        // The loop starts from the CONNECTED event already read, so it always reads at least one
        // more event.
        while (event.state != ConnectionState.DISCONNECTED) event = OpenVpnHost.nextEvent(events).payload.value
        println("events: $event")
        assertEquals(ConnectionState.DISCONNECTED, event.state)
        rpc.close()
        events.close()
        // Both sockets are closed before the service is destroyed.
        controller.destroy()
    }
}
