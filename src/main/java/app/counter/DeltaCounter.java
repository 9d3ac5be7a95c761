/*
 * A value holder for one mutable int count, whose equality, hash and text all derive from count
 * alone.
 */
package app.counter;

public final class DeltaCounter {
   /**
    * Because this field is public and mutable, changing it after an instance is placed in a hash
    * set or map changes its hashCode.
    */
   public int count;

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof DeltaCounter)) {
         return false;
      } else {
         DeltaCounter counter = (DeltaCounter) other;
         if (this.count != counter.count) {
            equal = false;
         }

         return equal;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.count);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DeltaCounter(count=");
      builder.append(this.count);
      builder.append(')');
      return builder.toString();
   }
}
