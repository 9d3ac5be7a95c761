/*
 * Stateless value that reports a 15000 ms socket timeout only through toString; all instances are
 * equal and share one hash code.
 */
package app.vpn;

public final class SocketOptions {
   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SocketOptions)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Matches equals above, since Integer.hashCode(15000) is 15000 for every instance.
      return Integer.hashCode(15000);
   }

   @Override
   public final String toString() {
      return "SocketOptions(soTimeoutMs=15000)";
   }
}
