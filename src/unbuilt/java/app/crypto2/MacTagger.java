/*
 * Produces fixed-length tags by asking the MacEngine for tagSize bytes. verify recomputes the tag
 * and compares it to the given one with MessageDigest.isEqual.
 */
package app.crypto2;

import mac.MacEngine;
import primitives.MacPrimitive;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

public final class MacTagger implements MacPrimitive {
    public final MacEngine hmac;
    public final int tagSize;

    public MacTagger(MacEngine hmac, int tagSize) throws GeneralSecurityException {
        this.hmac = hmac;
        this.tagSize = tagSize;
        // Tag sizes under 10 bytes are rejected; for example, a size of 8 throws.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // A trial tag over an empty message runs once here, so an engine exception for this size
        // propagates from the constructor.
        hmac.compute(tagSize, new byte[0]);
    }

    @Override
    public final void verify(byte[] tag, byte[] msg) throws GeneralSecurityException {
        byte[] computed = computeTag(msg);
        // isEqual also returns false when the two lengths differ.
        if (!MessageDigest.isEqual(computed, tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    @Override
    public final byte[] computeTag(byte[] msg) throws GeneralSecurityException {
        return hmac.compute(tagSize, msg);
    }
}
