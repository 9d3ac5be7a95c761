/*
 * Combines a CtrCipher and a MAC into authenticated encryption. encrypt emits IV ‖ ciphertext ‖
 * tag, and decrypt checks the tag before decrypting anything. Both directions MAC the same layout:
 * associated data ‖ IV ‖ ciphertext ‖ the associated data's bit length as an 8-byte big-endian
 * long. The cipher field must be a CtrCipher, since both methods cast it.
 */
package app.crypto2;

import com.google.android.gms.internal.measurement.w1_2;

import lombok.SneakyThrows;
import primitives.AeadPrimitive;
import primitives.MacPrimitive;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMacAead implements AeadPrimitive {
    public final MacPrimitive mac;
    public final StopContinuation cipher;
    public final int tagSize;

    public EncryptThenMacAead(StopContinuation cipher, MacPrimitive mac, int tagSize) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        CtrCipher ctrCipher = (CtrCipher) cipher;
        // The output length is plaintext plus IV, so this check keeps that sum within int range.
        if (plaintext.length > Integer.MAX_VALUE - ctrCipher.ivSize) {
            throw new GeneralSecurityException(w1_2.i(Integer.MAX_VALUE - ctrCipher.ivSize, "plaintext length can not exceed "));
        }
        byte[] output = new byte[plaintext.length + ctrCipher.ivSize];
        byte[] iv = RandomBytes.randomBytes(ctrCipher.ivSize);
        System.arraycopy(iv, 0, output, 0, ctrCipher.ivSize);
        // The IV is both written as the output's prefix and passed to transform; true is passed
        // here and false in decrypt.
        ctrCipher.transform(plaintext, 0, plaintext.length, output, ctrCipher.ivSize, iv, true);

        byte[] ad = associatedData == null ? new byte[0] : associatedData;
        // Null associated data counts as empty. For example, 5 bytes give a bit length of 40,
        // encoded as seven zero bytes followed by 0x28.
        long adBitLen = ad.length * 8L;
        byte[] lenBytes = Arrays.copyOf(ByteBuffer.allocate(8).putLong(adBitLen).array(), 8);
        byte[] toMac = EnsureCachedContinuation.concat(new byte[][] {ad, output, lenBytes});

        return EnsureCachedContinuation.concat(new byte[][] {output, mac.computeTag(toMac)});
    }

    @SneakyThrows
    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        if (ciphertext.length < tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] ctWithoutTag = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - tagSize);
        byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - tagSize, ciphertext.length);

        byte[] ad = associatedData == null ? new byte[0] : associatedData;
        long adBitLen = ad.length * 8L;
        byte[] lenBytes = Arrays.copyOf(ByteBuffer.allocate(8).putLong(adBitLen).array(), 8);
        byte[] toMac = EnsureCachedContinuation.concat(new byte[][] {ad, ctWithoutTag, lenBytes});
        // Verification runs before decryption, so a bad tag throws and no plaintext is produced;
        // @SneakyThrows lets the checked exception escape undeclared.
        mac.verify(tag, toMac);

        CtrCipher ctrCipher = (CtrCipher) cipher;
        // This second check covers input whose tag passes but that holds fewer bytes than the IV.
        if (ctWithoutTag.length < ctrCipher.ivSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] iv = new byte[ctrCipher.ivSize];
        System.arraycopy(ctWithoutTag, 0, iv, 0, ctrCipher.ivSize);
        byte[] plaintext = new byte[ctWithoutTag.length - ctrCipher.ivSize];
        ctrCipher.transform(ctWithoutTag, ctrCipher.ivSize, ctWithoutTag.length - ctrCipher.ivSize, plaintext, 0, iv, false);
        return plaintext;
    }
}
