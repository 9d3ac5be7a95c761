/*
 * Pairs a class with a byte identifier to act as a value key. Equality and the hash both use the
 * two fields, so equal pairs fall in the same hash bucket. Both fields must be non-null for equals
 * and toString to work.
 */
package keyset;

import java.util.Objects;

import bytes.Bytes;

public final class TypedKey {
    public final Bytes identifier;
    public final Class type;

    public TypedKey(Class cls, Bytes bytes) {
        this.type = cls;
        this.identifier = bytes;
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that is not a TypedKey, null included, returns false before any field is read.
        if (!(obj instanceof TypedKey)) {
            return false;
        }
        TypedKey other = (TypedKey) obj;
        return other.type.equals(this.type) && other.identifier.equals(this.identifier);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.type, this.identifier});
    }

    @Override
    public final String toString() {
        String simpleName = this.type.getSimpleName();
        String valueOf = String.valueOf(this.identifier);
        StringBuilder sb = new StringBuilder(valueOf.length() + simpleName.length() + 26);
        sb.append(simpleName);
        sb.append(", object identifier: ");
        sb.append(valueOf);
        return sb.toString();
    }
}
