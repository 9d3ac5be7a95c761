/*
 * Mutable int counter with value equality on count and a toString such as DeltaCounter(count=3).
 */
package counter;

import text.Texts;

public final class DeltaCounter {
    /**
     * Public and mutable, and equals and hashCode read it, so changing it moves the object's hash.
     */
    public int count;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DeltaCounter) && this.count == ((DeltaCounter) obj).count;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    public final String toString() {
        return Texts.appendWith(new StringBuilder("DeltaCounter(count="), this.count, ')');
    }
}
