/*
 * Value type pairing an int flag with a minimum SDK level; equality, hash and text form all use
 * both fields.
 */
package ad.webview;

public final class LaunchFlag {
    public final int value;
    public final int minSdk;

    public LaunchFlag(int value, int minSdk) {
        this.value = value;
        this.minSdk = minSdk;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LaunchFlag)) return false;
        LaunchFlag that = (LaunchFlag) other;
        if (this.value != that.value) return false;
        return this.minSdk == that.minSdk;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combine: value 4 and minSdk 21 give 31*4+21 = 145, so equal pairs
        // hash equally.
        int result = Integer.hashCode(this.value);
        result = 31 * result + Integer.hashCode(this.minSdk);
        return result;
    }

    @Override
    public String toString() {
        // Yields, for example, LaunchFlag(value=4, minSdk=21).
        StringBuilder builder = new StringBuilder("LaunchFlag(value=").append(this.value).append(", minSdk=")
                .append(this.minSdk).append(')');
        return builder.toString();
    }
}
