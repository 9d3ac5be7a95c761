/*
 * Wraps an IllegalStateException so it can be passed around and compared as a value.
 */
package vpn.state;

public final class RetrySignal {
    public final IllegalStateException error;

    public RetrySignal(IllegalStateException illegalStateException) {
        this.error = illegalStateException;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetrySignal)) {
            return false;
        }
        // Throwable does not override equals, so two signals are equal only when they wrap the
        // same exception instance. A null error throws here.
        if (!this.error.equals(((RetrySignal) obj).error)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "Retry(error=" + this.error + ')';
    }
}
