/*
 * Value object carrying a mute state as a UniversalRequestSource, with equality, hashing and text
 * form all taken from the single isMuted flag.
 */
package talnetix;

public final class MuteChange extends UniversalRequestSource {
    public final boolean isMuted;

    public MuteChange(boolean isMuted) {
        this.isMuted = isMuted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MuteChange)) {
            return false;
        }
        MuteChange muteChange = (MuteChange) obj;
        // Only the flag is compared, so any two MuteChange objects with the same flag are equal
        // and share a hash code.
        return this.isMuted == muteChange.isMuted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isMuted);
    }

    @Override
    public final String toString() {
        return "MuteChange(isMuted=" + this.isMuted + ")";
    }
}
