/*
 * A value holder for the snapshot publisher's hooks: a check for whether the IPC runtime is
 * initialized, a supplier of extras, and a one-argument function that publishes to IPC. equals,
 * hashCode and toString cover all three, in that order.
 */
package com.lanlevio.basevpn.vpn.internal.service;


public final class VpnStateSnapshotPublisherDependencies {
   public final kotlin.jvm.functions.Function0 isIpcRuntimeInitialized;
   public final kotlin.jvm.functions.Function0 resolveExtras;
   public final kotlin.jvm.functions.Function1 publishToIpc;

   /**
    * None of the three is null-checked, but equals and hashCode call methods on each, so all three
    * must be non-null.
    */
   public VpnStateSnapshotPublisherDependencies(kotlin.jvm.functions.Function0 isIpcRuntimeInitialized, kotlin.jvm.functions.Function0 resolveExtras, kotlin.jvm.functions.Function1 publishToIpc) {
      this.isIpcRuntimeInitialized = isIpcRuntimeInitialized;
      this.resolveExtras = resolveExtras;
      this.publishToIpc = publishToIpc;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VpnStateSnapshotPublisherDependencies)) {
         return false;
      } else {
         VpnStateSnapshotPublisherDependencies that = (VpnStateSnapshotPublisherDependencies)other;
         if (!this.isIpcRuntimeInitialized.equals(that.isIpcRuntimeInitialized)) {
            return false;
         } else if (!this.resolveExtras.equals(that.resolveExtras)) {
            return false;
         } else {
            return this.publishToIpc.equals(that.publishToIpc);
         }
      }
   }

   public int hashCode() {
      // Chains the three hashes with the usual multiply-by-31 in declaration order.
      int result = this.isIpcRuntimeInitialized.hashCode() * 31;
      result = (this.resolveExtras.hashCode() + result) * 31;
      return this.publishToIpc.hashCode() + result;
   }

   public String toString() {
      return "VpnStateSnapshotPublisherDependencies(isIpcRuntimeInitialized=" + this.isIpcRuntimeInitialized + ", resolveExtras=" + this.resolveExtras + ", publishToIpc=" + this.publishToIpc + ")";
   }
}
