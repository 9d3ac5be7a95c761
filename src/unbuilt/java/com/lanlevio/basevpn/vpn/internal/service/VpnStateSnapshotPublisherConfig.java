package com.lanlevio.basevpn.vpn.internal.service;

import app.ipc.RuntimeCleanupTask;

/**
 * Copies the three publisher dependencies unchanged. No values are checked here.
 */
public final class VpnStateSnapshotPublisherConfig {
   public final VpnServiceSupplier isIpcRuntimeInitialized;
   public final RuntimeCleanupTask resolveExtras;
   public final VpnServiceFunction publishToIpc;

   public VpnStateSnapshotPublisherConfig(VpnStateSnapshotPublisherDependencies deps) {
      this.isIpcRuntimeInitialized = deps.isIpcRuntimeInitialized;
      this.resolveExtras = deps.resolveExtras;
      this.publishToIpc = deps.publishToIpc;
   }
}
