/*
 * Value holder for the inputs to wiring a VPN state holder: an Android Context, the service class,
 * a files directory, two socket names, a logger and a StateCache. Its equals compares through
 * Intrinsics.areEqual, which accepts null on either side, while hashCode calls hashCode on every
 * field.
 */
package vpn.state;

import android.content.Context;
import app.statecache.StateCache;
import app.vpn.protocol.VpnLogger;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class VpnStateHolderWiringContext {
   public final Context context;
   public final VpnLogger logger;
   public final StateCache cache;
   public final Class serviceClass;
   public final File filesDir;
   /**
    * Separate names for the RPC socket and the events socket; both are plain strings and are
    * compared by content.
    */
   public final String rpcSocketName;
   public final String eventsSocketName;

   /**
    * The parameters come in a different order from the fields, with logger and cache last, so
    * positional callers must follow the parameter list.
    */
   public VpnStateHolderWiringContext(Context context, Class serviceClass, File filesDir, String rpcSocketName, String eventsSocketName, VpnLogger logger, StateCache cache) {
      this.context = context;
      this.serviceClass = serviceClass;
      this.filesDir = filesDir;
      this.rpcSocketName = rpcSocketName;
      this.eventsSocketName = eventsSocketName;
      this.logger = logger;
      this.cache = cache;
   }

   public int hashCode() {
      // Every field must be non-null here; a null field makes this throw NullPointerException.
      return (((((this.context.hashCode() * 31 + this.serviceClass.hashCode()) * 31 + this.filesDir.hashCode()) * 31 + this.rpcSocketName.hashCode()) * 31 + this.eventsSocketName.hashCode()) * 31 + this.logger.hashCode()) * 31 + this.cache.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("VpnStateHolderWiringContext(context=");
      builder.append(this.context);
      builder.append(", serviceClass=");
      builder.append(this.serviceClass);
      builder.append(", filesDir=");
      builder.append(this.filesDir);
      builder.append(", rpcSocketName=");
      builder.append(this.rpcSocketName);
      builder.append(", eventsSocketName=");
      builder.append(this.eventsSocketName);
      builder.append(", logger=");
      builder.append(this.logger);
      builder.append(", cache=");
      builder.append(this.cache);
      builder.append(")");
      return builder.toString();
   }

   public boolean equals(Object other) {
      boolean equal;
      if(this != other) {
         // The labelled block sets equal to true only when other has this type and all seven
         // fields match pairwise; every other path falls through to false.
         label57: {
            if(other instanceof VpnStateHolderWiringContext) {
               VpnStateHolderWiringContext that = (VpnStateHolderWiringContext)other;
               if(Intrinsics.areEqual(this.context, that.context) && Intrinsics.areEqual(this.serviceClass, that.serviceClass) && Intrinsics.areEqual(this.filesDir, that.filesDir) && Intrinsics.areEqual(this.rpcSocketName, that.rpcSocketName) && Intrinsics.areEqual(this.eventsSocketName, that.eventsSocketName) && Intrinsics.areEqual(this.logger, that.logger) && Intrinsics.areEqual(this.cache, that.cache)) {
                  equal = true;
                  break label57;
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
