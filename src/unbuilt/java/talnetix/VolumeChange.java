/*
 * Value object carrying a volume level as a UniversalRequestSource, with equality, hashing and
 * text form all taken from the volume field.
 */
package talnetix;

public final class VolumeChange extends UniversalRequestSource {
    public final double volume;

    public VolumeChange(double volume) {
        this.volume = volume;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumeChange)) {
            return false;
        }
        VolumeChange volumeChange = (VolumeChange) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Double.hashCode, so equal objects always hash alike.
        return Double.compare(this.volume, volumeChange.volume) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.volume);
    }

    @Override
    public final String toString() {
        return "VolumeChange(volume=" + this.volume + ')';
    }
}
