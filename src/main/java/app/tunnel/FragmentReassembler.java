package app.tunnel;

import java.util.HashMap;

/**
 * Puts the messages of {@link ScrambleTunnel} back together: a chunk with a count of 1 is a whole
 * message; fragments are kept per message id in a {@link FragGroup} until all of them have come,
 * in any order. A group still incomplete 5 s after its first fragment is dropped.
 */
public final class FragmentReassembler {
    private static final long GROUP_TIMEOUT_MS = 5_000L;

    private final HashMap<Integer, FragGroup> groups = new HashMap<>();

    /** The whole message once its last fragment is in, else null. */
    public byte[] decode(OpenedChunk chunk) {
        if (chunk.totalFrags == 1) {
            return chunk.data;
        }
        long now = System.currentTimeMillis();
        groups.values().removeIf(group -> now - group.addedAtMs > GROUP_TIMEOUT_MS);
        FragGroup group = groups.get(chunk.msgId);
        // An id that comes back with another count starts a new message (the 16-bit ids wrap).
        if (group == null || group.total != chunk.totalFrags) {
            group = new FragGroup(chunk.totalFrags, new byte[chunk.totalFrags][], now);
            groups.put(chunk.msgId, group);
        }
        if (group.chunks[chunk.fragIdx] != null) {
            return null;
        }
        group.chunks[chunk.fragIdx] = chunk.data;
        group.received++;
        if (group.received < group.total) {
            return null;
        }
        groups.remove(chunk.msgId);
        int length = 0;
        for (byte[] part : group.chunks) {
            length += part.length;
        }
        byte[] message = new byte[length];
        int offset = 0;
        for (byte[] part : group.chunks) {
            System.arraycopy(part, 0, message, offset, part.length);
            offset += part.length;
        }
        return message;
    }
}
