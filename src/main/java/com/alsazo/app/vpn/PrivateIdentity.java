/*
 * Value holder for a seed, public key, device name and generation number, compared by all four
 * fields.
 */
package com.alsazo.app.vpn;

import java.util.Objects;

public final class PrivateIdentity {

    public final String seed;

    public final String publicKey;

    public final String device;

    public final long generation;

    /**
     * Stores the arguments as given; two identities with equal strings but different generation
     * numbers are unequal.
     */
    public PrivateIdentity(String seed, String publicKey, String device, long generation) {
        this.seed = seed;
        this.publicKey = publicKey;
        this.device = device;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivateIdentity)) {
            return false;
        }
        PrivateIdentity generation = (PrivateIdentity) other;
        if (!Objects.equals(this.seed, generation.seed)) {
            return false;
        }
        if (!Objects.equals(this.publicKey, generation.publicKey)) {
            return false;
        }
        if (!Objects.equals(this.device, generation.device)) {
            return false;
        }
        return this.generation == generation.generation;
    }

    @Override
    public final int hashCode() {
        // seed is dereferenced directly, so hashCode expects a non-null seed, while equals accepts
        // nulls through Objects.equals. publicKey and device go through w1_2.h with the running
        // hash and 31, and generation's Long hash is added last.
        int hashCode = seed.hashCode() * 31;
        int withPublicKey = com.google.android.gms.internal.measurement.w1_2.h(publicKey, hashCode, 31);
        int withDevice = com.google.android.gms.internal.measurement.w1_2.h(device, withPublicKey, 31);
        return Long.hashCode(generation) + withDevice;
    }

    @Override
    public final String toString() {
        // Builds the text from all four fields in declaration order, starting with w1_2.o and then
        // appending device and generation.
        return com.google.android.gms.internal.measurement.w1_2.o("PrivateIdentity(seed=", seed, ", publicKey=", publicKey,
                ", device=").append(device).append(", generation=").append(generation).append(")").toString();
    }
}
