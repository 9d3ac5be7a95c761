/*
 * Checks the OpenVPN service's VPN process: the library init in each process kind, then START,
 * STOP, revoke, warmup binding and a refused config, all through the rpc and events sockets. Each
 * socket test calls startVpnProcess, which names the process, inits the library, starts the
 * service and handshakes both clients. It stores the controller so that tearDown can end that
 * process before the next test. Event waits go through awaitState, which drops states in between
 * until the wanted one arrives.
 */
package com.lanlevio.openvpn

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.process.kind.ProcessKind
import app.process.kind.ProcessKindStore
import com.alsazo.app.vpn.LocalSocketShadow
import com.alsazo.app.vpn.SharedCounterShadow
import com.alsazo.app.vpn.TunBuilderShadow
import com.lanlevio.basevpn.IpcTestClient
import com.lanlevio.basevpn.vpn.internal.facade.VpnLibraryInitializer
import com.lanlevio.basevpn.vpn.internal.service.BaseVpnService
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import com.lanlevio.openvpn.service.OpenVPNService
import ipc.RpcMethod
import ipc.RpcRequest
import ipc.RpcResultOk
import ipc.StartParams
import ipc.StartRequest
import ipc.StopParams
import ipc.StopRequest
import ipc.VpnState2
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** The VPN process of the OpenVPN service: library init, and START and STOP through its sockets. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LocalSocketShadow::class, LocalSocketShadow.OsShadow::class, TunBuilderShadow::class, SharedCounterShadow::class, SharedCounterShadow.LibraryShadow::class])
class VpnServiceHostTest {
    /**
     * Left null by initStartsKoinOnlyInTheVpnProcess, which starts no service, so tearDown then
     * passes null.
     */
    private var controller: ServiceController<OpenVPNService>? = null

    /** Each test is a new VPN process: the service goes, and so does Koin. */
    @After
    fun tearDown() {
        OpenVpnHost.endProcess(controller)
    }

    /**
     * The triple holds service, rpc, events in that order, although the sockets connect events
     * first; the tests destructure by this order.
     */
    private fun startVpnProcess(): Triple<OpenVPNService, IpcTestClient, IpcTestClient> {
        OpenVpnHost.nameProcess(vpn = true)
        OpenVpnHost.declareService()
        VpnLibraryInitializer.init(OpenVpnHost.app, OpenVPNService::class.java, {})
        // The controller is saved before get(), so tearDown can end the service even if a later
        // step fails.
        val service = OpenVpnHost.startService().also { controller = it }.get()
        val events = OpenVpnHost.connect(service, "openvpn_vpn_events.sock")
        val rpc = OpenVpnHost.connect(service, "openvpn_vpn_rpc.sock")
        OpenVpnHost.whileLooping { check(events.hello() && rpc.hello()) }
        // A subscriber is first told where the VPN stands.
        assertEquals(ConnectionState.DISCONNECTED, OpenVpnHost.nextEvent(events).payload.value.state)
        return Triple(service, rpc, events)
    }

    /**
     * Reads the next event and discards it until one has the given state; for example after START,
     * CONNECTING is dropped and CONNECTED is returned. It waits with no limit if the state never
     * comes.
     */
    private fun awaitState(events: IpcTestClient, state: ConnectionState): VpnState2 {
        var event = OpenVpnHost.nextEvent(events).payload.value
        while (event.state != state) event = OpenVpnHost.nextEvent(events).payload.value
        return event
    }

    /**
     * The session id "op-1" is what CONNECTED carries back and what STOP names.
     */
    private fun start(rpc: IpcTestClient, config: String) =
        OpenVpnHost.call(rpc, RpcRequest("start", RpcMethod.START, StartRequest(StartParams(config, "op-1", null))))

    @Test
    fun initStartsKoinOnlyInTheVpnProcess() {
        OpenVpnHost.declareService()
        // Counts runs of the main-process callback across both init calls.
        var mainActions = 0
        OpenVpnHost.nameProcess(vpn = false)
        VpnLibraryInitializer.init(OpenVpnHost.app, OpenVPNService::class.java, { mainActions++ })
        assertEquals(ProcessKind.MAIN, ProcessKindStore.kind)
        assertNull(GlobalContext.getOrNull())
        // As a main process, init runs the callback once and leaves Koin unstarted.
        assertEquals(1, mainActions)

        OpenVpnHost.nameProcess(vpn = true)
        VpnLibraryInitializer.init(OpenVpnHost.app, OpenVPNService::class.java, { mainActions++ })
        assertEquals(ProcessKind.VPN, ProcessKindStore.kind)
        assertNotNull(GlobalContext.get().get<Logger>())
        assertEquals(true, GlobalContext.get().getProperty<Boolean>("basevpn.vpn.di.initialized"))
        // The count stays 1: the VPN-process init starts Koin and does not run the callback.
        assertEquals(1, mainActions)
    }

    @Test
    fun startReachesConnectedWithTheTunOpenAndTheNotificationPosted() {
        val (service, rpc, events) = startVpnProcess()
        val started = start(rpc, OpenVpnHost.config())
        assertTrue(started.result is RpcResultOk)
        val connected = awaitState(events, ConnectionState.CONNECTED)
        assertEquals("op-1", connected.sessionId)
        assertNotNull(service.currentSession!!.tun)
        // The tun gets the one address the test config yields.
        assertEquals(listOf("10.8.0.2/24"), service.currentSession!!.addresses)
        val notifications = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The connected notification is posted under id 1.
        val notification = shadowOf(notifications).getNotification(1)
        assertEquals("vpn_notification_channel", notification.channelId)
        assertEquals("Connected", shadowOf(notification).contentText)
    }

    @Test
    fun stopAndRevokeReachDisconnected() {
        val (service, rpc, events) = startVpnProcess()
        start(rpc, OpenVpnHost.config())
        awaitState(events, ConnectionState.CONNECTED)
        // The session is kept so its tun can be checked after currentSession is cleared.
        val session = service.currentSession!!
        OpenVpnHost.call(rpc, RpcRequest("stop", RpcMethod.STOP, StopRequest(StopParams(null, "op-1"))))
        assertEquals("USER_REQUESTED", awaitState(events, ConnectionState.DISCONNECTED).disconnectReason)
        assertNull(session.tun)
        assertNull(service.currentSession)
        // STOP also takes the service out of the foreground.
        assertTrue(shadowOf(service).isForegroundStopped)

        // The same rpc client starts a second session after a stop.
        start(rpc, OpenVpnHost.config())
        awaitState(events, ConnectionState.CONNECTED)
        // The platform takes the VPN permission back.
        OpenVpnHost.whileLooping { service.onRevoke() }
        awaitState(events, ConnectionState.DISCONNECTED)
        assertNull(service.currentSession)
    }

    @Test
    fun aWarmupClientThatBindsAgainKeepsTheIdleServiceWhenTheTaskGoes() {
        val (service, _, _) = startVpnProcess()
        // The warmup action marks this binding as a warmup client rather than a VPN start.
        val warmup = controller!!.withIntent(Intent(service, OpenVPNService::class.java).setAction(BaseVpnService.ACTION_WARMUP))
        // The system calls onRebind, not onBind, when the client binds again after onUnbind said true.
        warmup.bind().unbind().rebind()
        // With the warmup client bound again, removing the task must not stop the idle service.
        OpenVpnHost.whileLooping { service.onTaskRemoved(null) }
        assertFalse(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aConfigThatTheCoreRefusesEndsDisconnectedWithItsReason() {
        val (service, rpc, events) = startVpnProcess()
        // The greedy [\s\S]* spans newlines and removes everything from the first <ca> to the last
        // </ca>.
        val noCa = OpenVpnHost.config().replace(Regex("<ca>[\\s\\S]*</ca>"), "")
        val answer = start(rpc, noCa)
        // START is answered with an error, yet the events still pass CONNECTING before
        // DISCONNECTED.
        assertNotNull(answer.error)
        assertTrue(answer.error!!.message.contains("no CA certificate"))
        awaitState(events, ConnectionState.CONNECTING)
        assertEquals("CONNECTION_FAILED", awaitState(events, ConnectionState.DISCONNECTED).disconnectReason)
        // Unlike after STOP, currentSession is still set after this failure, but its tun is null.
        assertNull(service.currentSession!!.tun)
        assertTrue(shadowOf(service).isForegroundStopped)
    }
}
