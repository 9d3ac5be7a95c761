/*
 * Defines capability codes as a protobuf lite enum. Each constant carries a fixed wire number, and
 * UNRECOGNIZED (-1) stands for a value with no known constant.
 */
package ads.events;

import com.google.protobuf.Internal.EnumLite;

public enum Capability implements EnumLite {
    CAPABILITY_UNSPECIFIED(0),
    CAPABILITY_WORK_MANAGER(1),
    CAPABILITY_WORK_MANAGER_DATABASE_IMPL(2),
    CAPABILITY_ANDROIDX_STARTUP_PROVIDER(3),
    CAPABILITY_CRONET(4),
    CAPABILITY_CRONET_FALLBACK_PROVIDER(5),
    CAPABILITY_OKHTTP3(6),
    CAPABILITY_PLAY_SERVICES_BASE(7),
    CAPABILITY_OMID(8),
    CAPABILITY_INSTALL_REFERRER(9),
    CAPABILITY_APP_SET_ID(10),
    CAPABILITY_FIREBASE_INSTALLATIONS(11),
    CAPABILITY_BILLING_CLIENT(12),
    CAPABILITY_AD_QUALITY(13),
    UNRECOGNIZED(-1);

    public final int number;

    Capability(int i) {
        this.number = i;
    }

    /**
     * Returns the wire number, for example 8 for CAPABILITY_OMID. UNRECOGNIZED has no number that
     * can be written, so it throws instead of returning -1.
     */
    @Override
    public final int a() {
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
