package app.naming;

import kotlin.text.Regex;
import regex.StringUtils;

/**
 * Validates names: not blank, at most 64 characters, no path separators or NUL,
 * and only letters, digits, '.', '_' and '-', starting with a letter or digit.
 */
public abstract class NameValidator {

    /**
     * Anchored and ASCII-only; the first character must be a letter or digit, so ".", ".." and
     * "-x" are rejected.
     */
    public static final Regex namePattern =
            new Regex("^[A-Za-z0-9][A-Za-z0-9._-]*$");

    /**
     * @param name name to check
     * @param kind label placed at the start of error messages
     * @throws IllegalArgumentException if name is invalid
     */
    public static void validateName(String name, String kind) {
        // Checks run in this order so each bad input gets the most specific message; separators
        // and NUL would also fail the pattern below.
        if (StringUtils.isBlank(name)) {
            throw new IllegalArgumentException(kind.concat(" must not be blank"));
        }
        if (name.length() > 64) {
            throw new IllegalArgumentException(kind + " is too long (" + name.length() + "), max is 64");
        }
        if (StringUtils.containsChar(name, '/') || StringUtils.containsChar(name, '\\')) {
            throw new IllegalArgumentException(kind.concat(" must not contain path separators"));
        }
        if (StringUtils.containsChar(name, '\0')) {
            throw new IllegalArgumentException(kind.concat(" must not contain NUL character"));
        }
        if (!namePattern.matches(name)) {
            throw new IllegalArgumentException(
                    kind.concat(" contains unsupported characters."
                            + " Allowed: letters, digits, '.', '_', '-'"));
        }
    }

}
