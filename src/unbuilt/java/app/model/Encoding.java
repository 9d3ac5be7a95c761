/*
 * Immutable value holding an encoding name, with equality and hash based only on that name.
 */
package app.model;

import app.text.StringHelper;

public final class Encoding {
    public final String name;

    public Encoding(String str) {
        // A null name is rejected with NullPointerException before the field is set, so name is
        // never null afterwards.
        if (str != null) {
            this.name = str;
            return;
        }
        throw new NullPointerException("name is null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        return this.name.equals(((Encoding) obj).name);
    }

    @Override
    public final int hashCode() {
        // For example, a name of "a" has hashCode 97, and 97 ^ 1000003 gives 999970.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringHelper.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
