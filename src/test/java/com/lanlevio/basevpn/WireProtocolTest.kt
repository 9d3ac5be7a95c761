/*
 * Tests the IPC wire format on in-memory streams: FrameChannel's length-prefixed frames,
 * IpcCodec's JSON for requests, responses and events, RpcSession's error replies, and the checks
 * VpnProtocolDescriptor makes on socket names. Frames written to a ByteArrayOutputStream are read
 * back by a second FrameChannel over the same bytes. exchange uses this to pass one request
 * through an RpcSession and decode its single reply. assertFails accepts a thrown exception only
 * if it has the expected type and its message contains the given text.
 */
package com.lanlevio.basevpn

import app.rpc.RpcSession
import app.rpc.unixserver.VpnEngine
import app.vpn.protocol.VpnProtocolDescriptor
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import ipc.FrameChannel
import ipc.IpcCodec
import ipc.RpcEvent
import ipc.RpcEventType
import ipc.RpcMethod
import ipc.RpcRequest
import ipc.RpcResponse
import ipc.RpcResultOk
import ipc.StartParams
import ipc.StartRequest
import ipc.StatePayload
import ipc.VpnState2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import rpcserver.RequestTracker

/** The wire protocol: length-prefixed frames, the JSON codec and the RPC session's answers to bad input. */
class WireProtocolTest {
    /**
     * Input and output are separate streams, so a channel can read a fixed byte array while its
     * writes go elsewhere.
     */
    private fun channel(input: ByteArray, output: ByteArrayOutputStream) =
        FrameChannel(BufferedInputStream(ByteArrayInputStream(input)), BufferedOutputStream(output))

    @Test
    fun framesRoundTripAndBadLengthsAreRefused() {
        val out = ByteArrayOutputStream()
        channel(ByteArray(0), out).writeFrame("héllo".toByteArray())
        // The prefix is four bytes, high byte first. "héllo" is 6 UTF-8 bytes, because é takes
        // two, so the prefix reads 0, 0, 0, 6.
        assertEquals(0, out.toByteArray()[0].toInt())
        assertEquals(6, out.toByteArray()[3].toInt())
        assertEquals("héllo", String(channel(out.toByteArray(), ByteArrayOutputStream()).readFrame()))

        // 262 145 bytes, one past 256 KiB, is too big to write.
        assertFails<IOException>("exceeds limit") { channel(ByteArray(0), ByteArrayOutputStream()).writeFrame(ByteArray(262145)) }
        // A first byte of -1 makes the signed length negative.
        assertFails<IOException>("Negative frame length") { channel(byteArrayOf(-1, 0, 0, 0), ByteArrayOutputStream()).readFrame() }
        // The bytes 0, 4, 0, 1 read as 4 × 65 536 + 1 = 262 145, the same oversize length, here
        // declared by the incoming frame.
        assertFails<IOException>("exceeds limit") { channel(byteArrayOf(0, 4, 0, 1), ByteArrayOutputStream()).readFrame() }
        // The prefix promises 5 bytes, but only 2 follow.
        assertFails<EOFException>("Unexpected EOF") { channel(byteArrayOf(0, 0, 0, 5, 1, 2), ByteArrayOutputStream()).readFrame() }
    }

    @Test
    fun codecRoundTripsRequestsResponsesAndEvents() {
        val request = RpcRequest("1", RpcMethod.START, StartRequest(StartParams("client", "op", 7L)))
        val text = IpcCodec.json.encodeToString(RpcRequest.Companion.serializer(), request)
        // The JSON keeps the field order id, method, params and writes the method as "start".
        assertTrue(text, text.startsWith("{\"id\":\"1\",\"method\":\"start\",\"params\":{\"config\":\"client\""))
        assertEquals(request, IpcCodec.json.decodeFromString(RpcRequest.Companion.serializer(), text))

        val state = VpnState2(ConnectionState.CONNECTED, 5L, "op", 3L, 9L, true, null, false, true, null, null)
        val response = RpcResponse("2", RpcResultOk(ipc.OkResult(9L, "op", 3L)), null)
        assertEquals(response, IpcCodec.json.decodeFromString(RpcResponse.Companion.serializer(),
            IpcCodec.json.encodeToString(RpcResponse.Companion.serializer(), response)))
        val event = RpcEvent(RpcEventType.STATE, StatePayload(state))
        assertEquals(event, IpcCodec.json.decodeFromString(RpcEvent.Companion.serializer(),
            IpcCodec.json.encodeToString(RpcEvent.Companion.serializer(), event)))
    }

    @Test
    fun malformedRequestsGetErrorsAndInvalidStartsNeverReachTheEngine() = runBlocking {
        val applied = mutableListOf<StartParams>()
        val engine = VpnEngine({ applied += it }, {}, { ConnectionState.DISCONNECTED }, { 1L })
        val session = RpcSession(engine, TestLogger, Dispatchers.Unconfined, RequestTracker())

        // Text that is not JSON has no id to echo, so the reply uses "invalid".
        assertEquals(RpcResponse("invalid", null, ipc.RpcError(400, "Invalid JSON", null)), exchange(session, "{not json"))
        // Valid JSON with an unknown method keeps its id 7 and gets a 400 error.
        assertEquals(RpcResponse("7", null, ipc.RpcError(400, "Invalid request", null)), exchange(session, "{\"id\":\"7\",\"method\":\"bogus\"}"))
        // A config made only of spaces counts as empty.
        val blank = exchange(session, "{\"id\":\"8\",\"method\":\"start\",\"params\":{\"config\":\"  \"}}")
        assertEquals("Config is empty", blank.error!!.message)
        // 131 073 characters, one past 128 KiB, is refused with code 400.
        val big = exchange(session, "{\"id\":\"9\",\"method\":\"start\",\"params\":{\"config\":\"" + "x".repeat(131073) + "\"}}")
        assertEquals(400, big.error!!.code)
        // None of the refused starts reached the engine.
        assertTrue(applied.isEmpty())
        // A start with a config and no epoch is accepted.
        val ok = exchange(session, "{\"id\":\"10\",\"method\":\"start\",\"params\":{\"config\":\"client\"}}")
        assertNull(ok.error)
        assertEquals(listOf("client"), applied.map { it.config })
    }

    private suspend fun exchange(session: RpcSession, frame: String): RpcResponse {
        val out = ByteArrayOutputStream()
        // dispatchRequest writes its reply as a frame into out, and a fresh channel then reads it
        // back.
        session.dispatchRequest(channel(ByteArray(0), out), frame.toByteArray())
        val reply = channel(out.toByteArray(), ByteArrayOutputStream()).readFrame()
        return IpcCodec.json.decodeFromString(RpcResponse.Companion.serializer(), String(reply)) as RpcResponse
    }

    @Test
    fun protocolDescriptorsTakeOnlyPlainSocketFileNames() {
        val service = "com.lanlevio.openvpn.service.OpenVPNService"
        // A valid descriptor, with plain names of allowed characters.
        VpnProtocolDescriptor(service, "openvpn_vpn_rpc.sock", "openvpn_vpn_events.sock", "openvpn")
        assertFails<IllegalArgumentException>("rpcSocketName must not be blank") { VpnProtocolDescriptor(service, " ", "e.sock", "ns") }
        // 65 characters is over the limit.
        assertFails<IllegalArgumentException>("eventsSocketName is too long (65)") { VpnProtocolDescriptor(service, "r.sock", "e".repeat(65), "ns") }
        assertFails<IllegalArgumentException>("must not contain path separators") { VpnProtocolDescriptor(service, "../r.sock", "e.sock", "ns") }
        assertFails<IllegalArgumentException>("must not contain NUL") { VpnProtocolDescriptor(service, "r\u0000.sock", "e.sock", "ns") }
        // Compared with r.sock, which passes, only the leading dot differs.
        assertFails<IllegalArgumentException>("unsupported characters") { VpnProtocolDescriptor(service, ".r.sock", "e.sock", "ns") }
    }

    private inline fun <reified T : Throwable> assertFails(message: String, block: () -> Unit) {
        try {
            block()
            // fail's AssertionError is caught below as well; since it is not a T, the check there
            // fails and reports it.
            fail("expected ${T::class.simpleName}")
        } catch (e: Throwable) {
            assertTrue("$e", e is T && e.message!!.contains(message))
        }
    }
}
