package com.lanlevio.openvpn

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import com.lanlevio.basevpn.IpcTestClient
import com.lanlevio.openvpn.configuration.OpenVPNConfig
import com.lanlevio.openvpn.service.OpenVPNService
import ipc.RpcEvent
import ipc.RpcRequest
import ipc.RpcResponse
import java.io.File
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import org.koin.core.context.GlobalContext
import app.alwayson.AlwaysOnStores

/**
 * The host's part for the OpenVPN service under Robolectric, and no more: the process name, the
 * manifest entry that the older app declared, Android's start of the service, and a client of its
 * sockets. The controller's callbacks run on the main looper, which the host turns while it waits.
 */
object OpenVpnHost {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Names this process the VPN process, "<package>:openvpn", or the app's own. */
    fun nameProcess(vpn: Boolean) {
        ShadowApplication.setProcessName(if (vpn) app.packageName + ":openvpn" else app.packageName)
    }

    /** The older app's manifest entry: ":openvpn", BIND_VPN_SERVICE, the VpnService action. */
    fun declareService() {
        val info = ServiceInfo()
        info.name = OpenVPNService::class.java.name
        info.packageName = app.packageName
        info.processName = app.packageName + ":openvpn"
        info.permission = "android.permission.BIND_VPN_SERVICE"
        info.exported = false
        info.applicationInfo = app.applicationInfo
        val packageManager = shadowOf(app.packageManager)
        packageManager.addOrUpdateService(info)
        packageManager.addIntentFilterForService(ComponentName(app, OpenVPNService::class.java), IntentFilter("android.net.VpnService"))
    }

    /**
     * Starts the service as Android would, for the app's start intent unless another is given. Its
     * files dir is a short temp dir, since a unix socket path is at most 107 bytes.
     */
    fun startService(
        filesDir: File = Files.createTempDirectory("ovpn").toFile(),
        intent: Intent = Intent(app, OpenVPNService::class.java).putExtra("com.lanlevio.basevpn.vpn.extra.STARTED_BY_APP", true),
    ): ServiceController<OpenVPNService> {
        val controller = Robolectric.buildService(OpenVPNService::class.java, intent)
        ReflectionHelpers.setField(controller.get().baseContext, "mFilesDir", filesDir)
        return controller.create().startCommand(0, 1)
    }

    /**
     * Ends the VPN process of a test, so the next test starts a new one: the service goes, and so do
     * Koin and the always-on store, which a process keeps in statics.
     */
    fun endProcess(controller: ServiceController<OpenVPNService>?) {
        controller?.destroy()
        GlobalContext.stopKoin()
        ReflectionHelpers.setStaticField(GlobalContext::class.java, "_koinApplication", null)
        synchronized(AlwaysOnStores.lock) {
            AlwaysOnStores.lastStore?.job?.cancel()
            AlwaysOnStores.lastStore = null
            AlwaysOnStores.cachedRuntime = null
            AlwaysOnStores.preparedStore = null
        }
    }

    /**
     * Starts the service that the app's side asked Android for, once it has asked, with the files
     * dir that both sides share.
     */
    fun startRequestedService(filesDir: File): ServiceController<OpenVPNService> {
        val intent: Intent = whileLooping {
            var started: Intent? = null
            while (started == null) {
                started = shadowOf(app).nextStartedService
                if (started == null) Thread.sleep(20)
            }
            started
        }
        return startService(filesDir, intent)
    }

    /** Android's VPN network, which the system brings up for an established tun and takes down after. */
    private val vpnNetwork: Network = ShadowNetwork.newInstance(4242)

    fun vpnNetwork(up: Boolean) {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        if (!up) return connectivity.removeNetwork(vpnNetwork)
        connectivity.addNetwork(vpnNetwork, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        connectivity.setNetworkCapabilities(vpnNetwork, capabilities)
    }

    /** Runs [block] off the main thread and turns the main looper until it is done. */
    fun <T> whileLooping(timeoutMs: Long = 20_000, block: () -> T): T {
        val result = LinkedBlockingQueue<Result<T>>()
        Thread { result.put(runCatching(block)) }.start()
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            result.poll(10, TimeUnit.MILLISECONDS)?.let { return it.getOrThrow() }
            check(System.currentTimeMillis() < deadline) { "timed out" }
        }
    }

    /** A client of the service's socket in its files dir. */
    fun connect(service: OpenVPNService, name: String): IpcTestClient {
        val socket = File(service.filesDir, name)
        whileLooping { IpcTestClient.awaitSocket(socket) }
        return IpcTestClient(socket)
    }

    fun call(client: IpcTestClient, request: RpcRequest): RpcResponse = whileLooping { client.call(request) }

    fun nextEvent(client: IpcTestClient): RpcEvent = whileLooping { client.nextEvent() }

    /** An OpenVPN config of the example's own: the server is never contacted by the core stand-in. */
    fun config(): String = OpenVPNConfig(
        name = "example",
        host = "vpn.example",
        port = 1194,
        type = "udp",
        cipher = "AES-256-GCM",
        auth = "SHA256",
        ca = "<ca>\n-----BEGIN CERTIFICATE-----\nexample-ca\n-----END CERTIFICATE-----\n</ca>",
        key = "<key>\n-----BEGIN PRIVATE KEY-----\nexample-key\n-----END PRIVATE KEY-----\n</key>",
        cert = "<cert>\n-----BEGIN CERTIFICATE-----\nexample-cert\n-----END CERTIFICATE-----\n</cert>",
        tlsCrypt = "<tls-crypt>\nexample-tls-crypt\n</tls-crypt>",
    ).buildConfig()
}
