/*
 * Returns a new array of size bytes filled from the shared SecureRandom; size 0 gives an empty
 * array and a negative size throws.
 */
package app.crypto2;

import providers.SecureRandomProvider;

import java.security.SecureRandom;

public abstract class RandomBytes {
    public static final SecureRandomProvider secureRandomHolder = new SecureRandomProvider(17);

    public static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        ((SecureRandom) secureRandomHolder.get()).nextBytes(bytes);
        return bytes;
    }
}
