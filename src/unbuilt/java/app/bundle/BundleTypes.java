/*
 * Holds one static list of the Class objects that may be stored as Bundle values, filled once when
 * the class is initialised.
 */
package app.bundle;

import B3.l_2;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleTypes {
    // Classes accepted as Bundle values
    public static final ArrayList supportedClasses;

    static {
        // Primitive class literals such as int.class are distinct from wrapper classes like
        // Integer.class, so the list holds the primitive forms and not the wrappers.
        Class booleanType = boolean.class;
        Class doubleType = double.class;
        Class intType = int.class;
        Class longType = long.class;
        Class byteType = byte.class;
        Class charType = char.class;
        Class floatType = float.class;
        Class shortType = short.class;
        // l_2.H0 receives 29 classes, most of them a type paired with its array form.
        supportedClasses = l_2.H0(new Class[]{booleanType, boolean[].class, doubleType, double[].class, intType, int[].class, longType, long[].class, String.class, String[].class, Binder.class, Bundle.class, byteType, byte[].class, charType, char[].class, CharSequence.class, CharSequence[].class, ArrayList.class, floatType, float[].class, Parcelable.class, Parcelable[].class, Serializable.class, shortType, short[].class, SparseArray.class, Size.class, SizeF.class});
    }
}
