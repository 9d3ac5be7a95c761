/*
 * Holds three strings as a parcelable value. They are written as fields 1, 2 and 3 inside a header
 * block that is opened before them and closed after them. Reading back goes through CREATOR, a
 * ParcelCreator built with the argument 2.
 */
package auth.token;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import safeparcel.BaseParcelable;

import serialization.ParcelWriter;

public final class AuthTokens extends BaseParcelable {
    public static final Parcelable.Creator<AuthTokens> CREATOR = new ParcelCreator(2);
    public final String first;
    public final String second;
    public final String third;

    public AuthTokens(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.writeString(parcel, 3, this.third);
        // endHeader takes the position that beginHeader returned, so the two calls must bracket
        // every field write.
        ParcelWriter.endHeader(parcel, header);
    }
}
