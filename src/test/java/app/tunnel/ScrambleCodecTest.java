/*
 * Checks the scramble format between two ScrambleTunnel ends built with the same key. The sender
 * seals a message into chunks. The receiver opens each chunk and passes it to its chunkCodec,
 * which returns null until a whole message is in. Damaged or cut chunks are refused when opened,
 * before any decoding.
 */
package app.tunnel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.crypto.AEADBadTagException;

import org.junit.Test;

/** The scramble format's rules, between two ends that share a scramble key. */
public class ScrambleCodecTest {
    /**
     * The two instances share only the key string, so every chunk the receiver reads has gone
     * through seal and openChunk.
     */
    final ScrambleTunnel sender = new ScrambleTunnel("sender", "c2NyYW1ibGUta2V5");
    final ScrambleTunnel receiver = new ScrambleTunnel("receiver", "c2NyYW1ibGUta2V5");

    @Test
    public void fragments_areReassembled_inAnyOrder() throws Exception {
        byte[] message = new byte[2_000];
        new Random(3).nextBytes(message);
        List<byte[]> chunks = sender.seal(message);
        // A 2000-byte message is split into three chunks. The three-byte message below fits in
        // one.
        assertEquals(3, chunks.size());
        // The chunks arrive last first. decode returns null while any part is missing, and returns
        // the whole message once the third distinct part is in.
        assertNull(receiver.chunkCodec.decode(receiver.openChunk(chunks.get(2))));
        assertNull(receiver.chunkCodec.decode(receiver.openChunk(chunks.get(0))));
        assertArrayEquals(message, receiver.chunkCodec.decode(receiver.openChunk(chunks.get(1))));

        byte[] small = {1, 2, 3};
        assertArrayEquals(small, receiver.chunkCodec.decode(receiver.openChunk(sender.seal(small).get(0))));
    }

    @Test
    public void damagedChunk_isRefused() throws Exception {
        byte[] chunk = sender.seal(new byte[]{1, 2, 3}).get(0);
        byte[] flipped = chunk.clone();
        // Flipping one bit inside the sealed chunk makes opening fail its authentication check.
        flipped[20] ^= 1;
        assertThrows(AEADBadTagException.class, () -> receiver.openChunk(flipped));
        // A chunk one byte short is refused by a size check, with its own message, instead of by
        // the tag check.
        IllegalArgumentException cut = assertThrows(IllegalArgumentException.class,
                () -> receiver.openChunk(Arrays.copyOf(chunk, chunk.length - 1)));
        assertEquals("bad packet size", cut.getMessage());
    }
}
