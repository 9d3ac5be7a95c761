package app.tunnel;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * The replay filter of {@link ScrambleTunnel}: each chunk carries a fresh random nonce, so a nonce
 * that comes again is a replayed datagram and is refused. The most recent 4096 nonces are kept.
 */
public final class ReplayFilter {
    private static final int CAPACITY = 4096;

    private final LinkedHashSet<ByteArrayKey> seen = new LinkedHashSet<>();

    public boolean accept(byte[] nonce) {
        if (!seen.add(new ByteArrayKey(nonce))) {
            return false;
        }
        if (seen.size() > CAPACITY) {
            Iterator<ByteArrayKey> oldest = seen.iterator();
            oldest.next();
            oldest.remove();
        }
        return true;
    }
}
