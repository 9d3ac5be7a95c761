package app.naming;

/** The check that a protocol's socket names pass: a plain, non-blank file name in filesDir. */
public final class NameValidator {
    private NameValidator() {
    }

    public static void validateName(String name, String field) {
        if (name.trim().isEmpty()) {
            throw new IllegalArgumentException(field + " must not be blank");
        }
        if (name.indexOf('/') >= 0 || name.equals(".") || name.equals("..")) {
            throw new IllegalArgumentException(field + " must be a plain file name: " + name);
        }
    }
}
