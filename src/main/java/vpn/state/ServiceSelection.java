/*
 * A VpnSelection value that names a service class, which may be null; both equality and hash
 * depend on that class alone.
 */
package vpn.state;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceSelection implements vpnstate.VpnSelection {
   public final Class serviceClass;

   public ServiceSelection(Class serviceClass) {
      this.serviceClass = serviceClass;
   }

   public int hashCode() {
      Class serviceClass = this.serviceClass;
      int hash;
      // A null class hashes to 0, and areEqual in equals treats two nulls as equal, so all null
      // selections are equal and share one hash.
      if(serviceClass == null) {
         hash = 0;
      } else {
         hash = serviceClass.hashCode();
      }

      return hash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ServiceSelection(serviceClass=");
      builder.append(this.serviceClass);
      builder.append(")");
      return builder.toString();
   }

   public boolean equals(Object other) {
      // result is never set to false; a mismatch returns false early, so reaching the end means
      // other is this object or matches it.
      boolean result = true;
      if(this != other) {
         boolean sameType;
         if(other instanceof ServiceSelection) {
            sameType = true;
         } else {
            sameType = false;
         }

         if(!sameType) {
            return false;
         }

         ServiceSelection selection = (ServiceSelection)other;
         if(!Intrinsics.areEqual(this.serviceClass, selection.serviceClass)) {
            return false;
         }
      }

      return result;
   }
}
