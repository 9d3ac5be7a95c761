/*
 * A Parcelable record made of text fields, a payload, three long times, an enabled flag and three
 * u_2 references. writeToParcel writes them as numbered fields 2 to 12 between a header opened
 * with z_2.m and closed with z_2.n. The copy constructor takes every field from another instance.
 */
package app.telemetry;

import android.os.Parcel;
import android.os.Parcelable;

import a4.i_2;
import app.telemetry.r3_2;
import app.telemetry.u_2;
import x6.y_2;
import y6.a_2;
import zd.z_2;

public final class ParcelableMessage extends a_2 {
    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel; here it is an
     * i_2 built with 9.
     */
    public static final Parcelable.Creator<ParcelableMessage> CREATOR = new i_2(9);
    public final long createdAt;
    public boolean enabled;
    public long expiresAt;
    public String label;
    public String name;
    public r3_2 payload;
    public String value;

    /**
     * primaryRef, tertiaryRef and createdAt are final and fixed at construction, while the other
     * fields can be reassigned afterwards.
     */
    public final u_2 primaryRef;

    public u_2 secondaryRef;

    public final u_2 tertiaryRef;
    public long timestamp;

    public ParcelableMessage(String name, String value, r3_2 payload, long timestamp, boolean enabled, String label, u_2 primaryRef, long expiresAt, u_2 secondaryRef, long createdAt, u_2 tertiaryRef) {
        this.name = name;
        this.value = value;
        this.payload = payload;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.label = label;
        this.primaryRef = primaryRef;
        this.expiresAt = expiresAt;
        this.secondaryRef = secondaryRef;
        this.createdAt = createdAt;
        this.tertiaryRef = tertiaryRef;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is passed to z_2.n at the end, so every field write must
        // happen between these two calls.
        int start = z_2.m(parcel, 20293);
        String name = this.name;
        z_2.g(parcel, 2, name);
        String value = this.value;
        z_2.g(parcel, 3, value);
        r3_2 payload = this.payload;
        z_2.f(parcel, 4, payload, i);
        long timestamp = this.timestamp;
        // Each long is written as a z_2.l header with size 8 followed by the raw long. The boolean
        // below uses size 4 and is stored as the int 1 or 0.
        z_2.l(parcel, 5, 8);
        parcel.writeLong(timestamp);
        boolean enabled = this.enabled;
        z_2.l(parcel, 6, 4);
        parcel.writeInt(enabled ? 1 : 0);
        String label = this.label;
        z_2.g(parcel, 7, label);
        u_2 primaryRef = this.primaryRef;
        z_2.f(parcel, 8, primaryRef, i);
        long expiresAt = this.expiresAt;
        z_2.l(parcel, 9, 8);
        parcel.writeLong(expiresAt);
        u_2 secondaryRef = this.secondaryRef;
        z_2.f(parcel, 10, secondaryRef, i);
        long createdAt = this.createdAt;
        z_2.l(parcel, 11, 8);
        parcel.writeLong(createdAt);
        u_2 tertiaryRef = this.tertiaryRef;
        z_2.f(parcel, 12, tertiaryRef, i);
        z_2.n(parcel, start);
    }

    /**
     * The copy is shallow: payload and the three u_2 references are shared with other, not
     * duplicated. y_2.h(other) is called on the source before any field is read.
     */
    public ParcelableMessage(ParcelableMessage other) {
        y_2.h(other);
        this.name = other.name;
        this.value = other.value;
        this.payload = other.payload;
        this.timestamp = other.timestamp;
        this.enabled = other.enabled;
        this.label = other.label;
        this.primaryRef = other.primaryRef;
        this.expiresAt = other.expiresAt;
        this.secondaryRef = other.secondaryRef;
        this.createdAt = other.createdAt;
        this.tertiaryRef = other.tertiaryRef;
    }
}
