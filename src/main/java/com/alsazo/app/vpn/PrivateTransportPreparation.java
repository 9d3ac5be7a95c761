/*
 * Immutable value bundle of a server, a private identity and an optional enhanced credential,
 * compared field by field.
 */
package com.alsazo.app.vpn;

import com.alsazo.app.data.model.ForSureEnhancedCredential;
import com.alsazo.app.data.model.Server;

import java.util.Objects;

public final class PrivateTransportPreparation {
   public final Server server;
   public final PrivateIdentity identity;
   public final ForSureEnhancedCredential forSure;

   public PrivateTransportPreparation(Server server, PrivateIdentity identity, ForSureEnhancedCredential forSure) {
      this.server = server;
      this.identity = identity;
      this.forSure = forSure;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PrivateTransportPreparation)) {
            return false;
         }

         PrivateTransportPreparation preparation = (PrivateTransportPreparation)other;
         // server and forSure are compared null-safely, but identity.equals is called directly, so
         // identity must be non-null.
         if (!Objects.equals(this.server, preparation.server) || !this.identity.equals(preparation.identity) || !Objects.equals(this.forSure, preparation.forSure)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      int serverHash = this.server.hashCode() * 31;
      // Computes (identity + 31 * server) * 961 + forSure, with a null forSure counting as 0. For
      // example server 1, identity 2 and forSure 3 give (2 + 31) * 961 + 3 = 31716. server and
      // identity must be non-null here.
      int result = (this.identity.hashCode() + serverHash) * 961;
      ForSureEnhancedCredential forSure = this.forSure;
      return result + (forSure == null ? 0 : forSure.hashCode());
   }

   @Override
   public String toString() {
      // The text always shows wireGuardProfile=null, which no field backs.
      return "PrivateTransportPreparation(server=" + this.server + ", identity=" + this.identity + ", wireGuardProfile=null, forSure=" + this.forSure + ")";
   }
}
