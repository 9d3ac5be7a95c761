/*
 * Tests VpnEngine directly, without sockets, through its four lambdas: a start callback, a stop
 * callback, the current state and the epoch the engine reports. One test checks that stop compares
 * the client's epoch with the engine's. The other checks that start, called again from inside its
 * own callback, fails at once.
 */
package com.lanlevio.basevpn

import app.rpc.unixserver.VpnEngine
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState
import ipc.StartParams
import ipc.StopParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The engine's guards: a stale client epoch and a start or stop from inside a callback are refused. */
class VpnEngineTest {
    @Test
    fun staleEpochIsRefusedAndTheCurrentOneAccepted() = runBlocking {
        var stops = 0
        val engine = VpnEngine({}, { stops++ }, { ConnectionState.DISCONNECTED }, { 4242L })
        // The epoch comes from the fourth lambda: 4242.
        val epoch = engine.snapshot().epoch!!
        assertEquals(4242L, epoch)
        try {
            // 4241, one below the current epoch, is stale, so the stop callback must not run.
            engine.stop(StopParams(epoch - 1, "op"))
            fail("a stale epoch was accepted")
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.startsWith("Stale client epoch for stop"))
        }
        assertEquals(0, stops)
        engine.stop(StopParams(epoch, "op"))
        // A null epoch skips the check, so both calls reach the callback and stops ends at 2.
        engine.stop(StopParams(null, null))
        assertEquals(2, stops)
    }

    @Test
    fun startFromInsideACallbackIsRefusedInsteadOfDeadlocking() = runBlocking {
        lateinit var engine: VpnEngine
        var nested: Throwable? = null
        engine = VpnEngine({ params ->
            nested = runCatching { engine.start(params) }.exceptionOrNull()
        }, {}, { ConnectionState.DISCONNECTED }, { 1L })
        engine.start(StartParams("client", "op", null))
        assertTrue("$nested", nested is IllegalStateException && nested!!.message!!.startsWith("Re-entrant call to start"))
    }
}
