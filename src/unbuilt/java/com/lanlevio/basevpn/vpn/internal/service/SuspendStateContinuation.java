/*
 * Continues a suspended call into the owning controller: invokeSuspend records the delivered
 * result, sets a flag in stateBits, and calls owner.connectWithCallback(null, this) again with
 * itself, returning that call's result.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.resume.ResumeTarget;
import app.vpn.control2.VpnSessionController;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {
   public ResumeTarget resumeTarget;
   public Object result;
   public int stateBits;
   public final VpnSessionController owner;

   public SuspendStateContinuation(VpnSessionController owner, ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.stateBits |= (int) -2147483648L;
      return this.owner.connectWithCallback(null, this);
   }
}
