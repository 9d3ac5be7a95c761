/*
 * Resolves an object by name, reporting failure as a GeneralSecurityException.
 */
package app.crypto2;

import java.security.GeneralSecurityException;

public interface KeyedLookup {
    Object lookup(String name) throws GeneralSecurityException;
}
