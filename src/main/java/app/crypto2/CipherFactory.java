/*
 * Builds an object for an algorithm string from a given Provider, or throws the JCA lookup
 * exceptions.
 */
package app.crypto2;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {
    Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
