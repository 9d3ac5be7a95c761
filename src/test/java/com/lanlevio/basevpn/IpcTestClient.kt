/*
 * Connects to a filesystem-namespace LocalSocket when constructed and wraps its buffered streams
 * in a FrameChannel, so every message is one frame of JSON encoded with IpcCodec. A session begins
 * with hello. After that, call sends one request and reads one reply, while nextEvent reads
 * whatever frame comes next.
 */
package com.lanlevio.basevpn

import android.net.LocalSocket
import android.net.LocalSocketAddress
import ipc.FrameChannel
import ipc.HelloReq
import ipc.HelloResp
import ipc.IpcCodec
import ipc.RpcEvent
import ipc.RpcRequest
import ipc.RpcResponse
import java.io.File

/** A client of the VPN process's sockets, as the app's side would be: hello first, then frames. */
class IpcTestClient(socketFile: File) : AutoCloseable {
    private val socket = LocalSocket().apply {
        connect(LocalSocketAddress(socketFile.absolutePath, LocalSocketAddress.Namespace.FILESYSTEM))
    }
    private val channel = FrameChannel(socket.inputStream.buffered(), socket.outputStream.buffered())

    fun hello(api: Int = 1): Boolean {
        channel.writeFrame(IpcCodec.json.encodeToString(HelloReq.Companion.serializer(), HelloReq(api)).toByteArray())
        // The reply's ok flag says whether the server accepted the handshake.
        return IpcCodec.json.decodeFromString(HelloResp.Companion.serializer(), String(channel.readFrame())).ok
    }

    fun call(request: RpcRequest): RpcResponse {
        channel.writeFrame(IpcCodec.json.encodeToString(RpcRequest.Companion.serializer(), request).toByteArray())
        return IpcCodec.json.decodeFromString(RpcResponse.Companion.serializer(), String(channel.readFrame())) as RpcResponse
    }

    /**
     * Blocks until the server pushes a frame.
     */
    fun nextEvent(): RpcEvent = IpcCodec.json.decodeFromString(RpcEvent.Companion.serializer(), String(channel.readFrame())) as RpcEvent

    override fun close() {
        // A failing close is ignored, so closing at the end of use does not throw over the test's
        // own result.
        runCatching { socket.close() }
    }

    companion object {
        /** Waits until a server has bound the socket file. */
        fun awaitSocket(file: File) {
            // Polls every 20 ms for up to 10 seconds; past that, check throws
            // IllegalStateException naming the path.
            val deadline = System.currentTimeMillis() + 10_000
            while (!file.exists()) {
                check(System.currentTimeMillis() < deadline) { "no socket at $file" }
                Thread.sleep(20)
            }
        }
    }
}
