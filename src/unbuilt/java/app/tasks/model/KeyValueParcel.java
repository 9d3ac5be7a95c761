/*
 * Parcelable pair of a string label and an int code, written as a numbered-field object. Field 1
 * holds the label and field 2 holds the code.
 */
package app.tasks.model;

import a4.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import y6.AbstractParcelable;

import zd.ParcelWriter;

public final class KeyValueParcel extends AbstractParcelable {
    public static final Parcelable.Creator<KeyValueParcel> CREATOR = new ParcelCreator(20);
    public final String label;
    public final int code;

    public KeyValueParcel(String label, int code) {
        this.label = label;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns a position that endObject uses to close the object after both fields
        // are written.
        int m = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.label);
        // The header for field 2 declares 4 bytes, the size of the int that writeInt writes next.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.code);
        ParcelWriter.endObject(parcel, m);
    }
}
