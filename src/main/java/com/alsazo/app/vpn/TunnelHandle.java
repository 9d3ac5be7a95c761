/*
 * Owns a running CustomVpnProcess together with its ProtectSocketServer: snapshot reports whether
 * both are healthy and close shuts both down. The runtime counts as healthy only while it is open,
 * its accept thread is alive and start has stored the child pid in connectionCount.
 */
package com.alsazo.app.vpn;

import android.content.Context;

import java.io.File;

import support.ResultSupport;

public final class TunnelHandle implements AutoCloseable {
   public final CustomVpnProcess customVpn;
   public final ProtectSocketServer runtime;

   public TunnelHandle(CustomVpnProcess customVpn, ProtectSocketServer runtime) {
      this.customVpn = customVpn;
      this.runtime = runtime;
   }

   /** Returns null while both the child process and the protect server are healthy. */
   public final Unhealthy snapshot() {
      Process process = this.customVpn.process;
      boolean processAlive = process != null && process.isAlive();

      ProtectSocketServer runtime = this.runtime;
      boolean runtimeHealthy = !runtime.closed.get() && runtime.acceptThread.isAlive() && runtime.connectionCount.get() > 0;

      if (processAlive && runtimeHealthy) {
         return null;
      } else {
         // Liveness and the closed flag are read again here, so the reported values can differ
         // from those used in the check above.
         return new Unhealthy(processAlive, this.runtime.acceptThread.isAlive(), this.runtime.closed.get());
      }
   }

   @Override
   public void close() {
      // The protect server is closed before the child is stopped.
      this.runtime.close();
      try {
         CustomVpnProcess customVpn = this.customVpn;
         Process process = customVpn.process;
         if (process != null) {
            // Clearing the field first makes a repeated close skip the stop and lets snapshot see
            // no process.
            customVpn.process = null;
            customVpn.stop(process, true);
            if (customVpn.forSureCredential != null) {
               CredentialStorage storage = CredentialStorage.INSTANCE;
               Context context = customVpn.tunnelService;
               // The deletion holds the CredentialStorage monitor; any failure in close is logged,
               // never thrown.
               synchronized (storage) {
                  new File(context.getNoBackupFilesDir(), "forsure-enh-credential.json").delete();
               }
            }
         }
      } catch (Throwable e) {
         ResultSupport.logFailure(e);
      }
   }
}
