/*
 * Describes a request to wire a VPN state holder: the app context, service class, socket names,
 * logger and an optional cache namespace. Its toString prints the context under the label
 * appContext.
 */
package vpn.state;

import android.content.Context;
import app.vpn.protocol.VpnLogger;
import kotlin.jvm.internal.Intrinsics;

public final class VpnStateHolderWiringRequest {
   public final Context context;
   public final VpnLogger logger;
   /**
    * Kept as one object, so its own equals and hashCode decide how it affects this request's
    * equality.
    */
   public final VpnSocketNames socketNames;
   public final Class serviceClass;
   /**
    * May be null: hashCode counts a null as 0, and areEqual in equals treats two nulls as equal.
    */
   public final String cacheNamespace;

   public VpnStateHolderWiringRequest(Context context, Class serviceClass, VpnSocketNames socketNames, VpnLogger logger, String cacheNamespace) {
      this.context = context;
      this.serviceClass = serviceClass;
      this.socketNames = socketNames;
      this.logger = logger;
      this.cacheNamespace = cacheNamespace;
   }

   public int hashCode() {
      int namespaceHash = 0;
      String namespace = this.cacheNamespace;
      if(namespace != null) {
         namespaceHash = namespace.hashCode();
      }

      // This is the usual 31-multiplier chain over the five fields. Only the namespace is
      // null-checked, so the other four must be non-null.
      return (((this.context.hashCode() * 31 + this.serviceClass.hashCode()) * 31 + this.socketNames.hashCode()) * 31 + this.logger.hashCode()) * 31 + namespaceHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("VpnStateHolderWiringRequest(appContext=");
      builder.append(this.context);
      builder.append(", serviceClass=");
      builder.append(this.serviceClass);
      builder.append(", socketNames=");
      builder.append(this.socketNames);
      builder.append(", logger=");
      builder.append(this.logger);
      builder.append(", cacheNamespace=");
      builder.append(this.cacheNamespace);
      builder.append(")");
      return builder.toString();
   }

   public boolean equals(Object other) {
      boolean equal;
      if(this != other) {
         // equal ends as true only when other is a VpnStateHolderWiringRequest and all five fields
         // match under areEqual.
         label54: {
            if(other instanceof VpnStateHolderWiringRequest) {
               VpnStateHolderWiringRequest that = (VpnStateHolderWiringRequest)other;
               if(Intrinsics.areEqual(this.context, that.context) && Intrinsics.areEqual(this.serviceClass, that.serviceClass) && Intrinsics.areEqual(this.socketNames, that.socketNames) && Intrinsics.areEqual(this.logger, that.logger) && Intrinsics.areEqual(this.cacheNamespace, that.cacheNamespace)) {
                  equal = true;
                  break label54;
               }
            }

            equal = false;
         }

         if(!equal) {
            return false;
         }
      }

      return true;
   }
}
