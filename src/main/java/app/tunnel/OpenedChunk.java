/*
 * Result record of ScrambleTunnel.openChunk for one decrypted packet. It holds the 16-bit message
 * id, the fragment index and count, the data bytes with padding removed, and the nonce. toString,
 * hashCode and equals cover all five fields, and the array fields count by content rather than by
 * identity.
 */
package app.tunnel;

import java.util.Arrays;

public final class OpenedChunk {
    /**
     * openChunk fills msgId with readU16, giving 0 to 65535. It keeps totalFrags in 1 to 255 and
     * fragIdx below totalFrags, so a single-fragment packet has index 0 and count 1.
     */
    public final int msgId;
    public final int fragIdx;
    public final int totalFrags;
    public final byte[] data;
    public final byte[] nonce;

    public OpenedChunk(int msgId, int fragIdx, int totalFrags, byte[] data, byte[] nonce) {
        this.msgId = msgId;
        this.fragIdx = fragIdx;
        this.totalFrags = totalFrags;
        this.data = data;
        this.nonce = nonce;
    }

    @Override
    public String toString() {
        // Prints the full data and nonce bytes, so the text grows with the payload; for a 900-byte
        // fragment it holds 900 numbers.
        String dataText = Arrays.toString(this.data);
        String nonceText = Arrays.toString(this.nonce);
        StringBuilder builder = new StringBuilder("OpenedChunk(msgId=");
        builder.append(this.msgId);
        builder.append(", fragIdx=");
        builder.append(this.fragIdx);
        builder.append(", totalFrags=");
        builder.append(this.totalFrags);
        builder.append(", data=");
        builder.append(dataText);
        builder.append(", nonce=");
        builder.append(nonceText);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain over the fields in declaration order. Arrays.hashCode on
        // byte[] is content-based, so two chunks with equal bytes in separate arrays hash alike.
        int result = Integer.hashCode(this.msgId) * 31;
        result = (Integer.hashCode(this.fragIdx) + result) * 31;
        result = (Integer.hashCode(this.totalFrags) + result) * 31;
        result = (Arrays.hashCode(this.data) + result) * 31;
        return Arrays.hashCode(this.nonce) + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpenedChunk)) return false;
        OpenedChunk o = (OpenedChunk) other;
        if (this.msgId != o.msgId) return false;
        if (this.fragIdx != o.fragIdx) return false;
        if (this.totalFrags != o.totalFrags) return false;
        if (!P3.k_2.a(this.data, o.data)) return false;
        return P3.k_2.a(this.nonce, o.nonce);
    }
}
