/*
 * Converts a value using two tables paired by index, fromSpValues and toDpValues. Conversion is
 * delegated to e0_2.d, and a and b differ only in which table is passed first. Equality and
 * hashing compare the tables by content, not by identity.
 */
package app.font;

import gd.l_2;

import java.util.Arrays;

import app.telemetry.e0_2;

import app.font.a_2;

public final class FontScaleConverter implements a_2 {
   public final float[] fromSpValues;
   public final float[] toDpValues;

   public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
      // The tables must have equal, nonzero lengths. For example, lengths 3 and 3 pass, while 3
      // and 2, or 0 and 0, throw.
      if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
         throw new IllegalArgumentException("Array lengths must match and be nonzero");
      }
      // The arrays are stored as given, without copying, so a caller that later edits its array
      // changes this converter's results, equality and hash.
      this.fromSpValues = fromSpValues;
      this.toDpValues = toDpValues;
   }

   @Override
   public float a(float value) {
      // Passes toDpValues as the first table; b swaps the two.
      return e0_2.d(value, this.toDpValues, this.fromSpValues);
   }

   @Override
   public float b(float value) {
      return e0_2.d(value, this.fromSpValues, this.toDpValues);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (!(other instanceof FontScaleConverter)) {
         return false;
      } else {
         FontScaleConverter converter = (FontScaleConverter) other;
         // Arrays.equals compares element by element, so two converters built from separate arrays
         // with the same values are equal.
         return Arrays.equals(this.fromSpValues, converter.fromSpValues) && Arrays.equals(this.toDpValues, converter.toDpValues);
      }
   }

   @Override
   public int hashCode() {
      // Combines the same content hashes that equals compares, so equal converters always hash
      // alike.
      return Arrays.hashCode(this.toDpValues) + Arrays.hashCode(this.fromSpValues) * 31;
   }

   @Override
   public String toString() {
      String fromSp = Arrays.toString(this.fromSpValues);
      l_2.e(fromSp, "toString(this)");
      String toDp = Arrays.toString(this.toDpValues);
      l_2.e(toDp, "toString(this)");
      StringBuilder builder = new StringBuilder();
      builder.append("FontScaleConverter{fromSpValues=");
      builder.append(fromSp);
      builder.append(", toDpValues=");
      builder.append(toDp);
      builder.append("}");
      return builder.toString();
   }
}
