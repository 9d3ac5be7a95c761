/*
 * Runs the app's scramble relay chain under Robolectric against the UDP peer that
 * ScrambleRelayExample.hosts sets up. It checks that the relay socket is bound to the announced
 * device network and connected to the peer. It checks that messages sent to the local port come
 * back unchanged. It checks that stopping the holder ends the tunnel's listening.
 */
package app.tunnel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alsazo.app.vpn.VpnManager;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrambleRelayTest {

    @BeforeClass
    public static void hosts() throws Exception {
        ScrambleRelayExample.hosts();
    }

    @Test
    public void relay_scramblesTowardItsServer_onTheProtectedSocket_andUnscramblesTheAnswer() throws Exception {
        VpnManager manager = ScrambleRelayExample.startRelay();
        ProtectedUdpRelay relay = manager.scrambleHolder.udpRelay;
        // The relay socket must be bound to the network Android announced, not merely opened.
        assertTrue(shadowOf(relay.boundNetwork).isSocketBound(relay.relaySocket));
        assertEquals(new InetSocketAddress("127.0.0.1", ScrambleRelayExample.peer.port()), relay.relaySocket.getRemoteSocketAddress());
        assertTrue(ScrambleRelayExample.listening(manager));

        byte[] small = "handshake initiation".getBytes(StandardCharsets.UTF_8);
        byte[] large = new byte[2_000];
        new Random(7).nextBytes(large);
        // The short message checks the single-chunk path. The 2000-byte one is split into three
        // scrambled chunks and must be reassembled before it is returned.
        assertArrayEquals(small, ScrambleRelayExample.roundTrip(small));
        assertArrayEquals(large, ScrambleRelayExample.roundTrip(large));

        // The status query that reported true above must report false once the holder is stopped.
        manager.scrambleHolder.stop();
        assertFalse(ScrambleRelayExample.listening(manager));
    }
}
