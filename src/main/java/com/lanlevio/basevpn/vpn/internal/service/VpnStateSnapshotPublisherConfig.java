/*
 * Copies the three publisher hooks (the IPC-ready check, the extras resolver and the IPC publish
 * call) from a dependencies object, keeping the same references.
 */
package com.lanlevio.basevpn.vpn.internal.service;


public final class VpnStateSnapshotPublisherConfig {
   public final kotlin.jvm.functions.Function0 isIpcRuntimeInitialized;
   public final kotlin.jvm.functions.Function0 resolveExtras;
   public final kotlin.jvm.functions.Function1 publishToIpc;

   public VpnStateSnapshotPublisherConfig(VpnStateSnapshotPublisherDependencies deps) {
      this.isIpcRuntimeInitialized = deps.isIpcRuntimeInitialized;
      this.resolveExtras = deps.resolveExtras;
      this.publishToIpc = deps.publishToIpc;
   }
}
