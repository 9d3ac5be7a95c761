/*
 * Coroutine body that checks one captured VpnState against the current HomeUiState. When the state
 * is CONNECTED and errorMessage is non-null and passes X3.l_2.a0 against the Always-On phrase with
 * flag true, it calls resetState on the HomeViewModel. create copies the three captured values
 * into a new instance with the given continuation, and f builds that copy and runs its
 * invokeSuspend.
 */
package app.account.ui;

import I.e0_2;
import com.alsazo.app.data.model.VpnState;

public final class AlwaysOnWatcher extends H3.i_2 implements O3.e_2 {
   public final VpnState vpnState;
   public final HomeViewModel onAlwaysOn;
   public final e0_2 stateHolder;

   public AlwaysOnWatcher(VpnState vpnState, HomeViewModel onAlwaysOn, e0_2 stateHolder, F3.d_2 continuation) {
      super(2, continuation);
      this.vpnState = vpnState;
      this.onAlwaysOn = onAlwaysOn;
      this.stateHolder = stateHolder;
   }

   @Override
   public final F3.d_2 create(Object value, F3.d_2 continuation) {
      return new AlwaysOnWatcher(this.vpnState, this.onAlwaysOn, this.stateHolder, continuation);
   }

   @Override
   public final Object f(Object scope, Object continuation) {
      return ((AlwaysOnWatcher)this.create((a4.u_2)scope, (F3.d_2)continuation)).invokeSuspend(A3.C_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      G3.a_2 suspended = G3.a_2.COROUTINE_SUSPENDED;
      p3.a_2.t0(result);
      // Only the state captured at construction is tested; any other state returns without reading
      // the holder.
      if(this.vpnState == VpnState.CONNECTED) {
         String errorMessage = ((HomeUiState)this.stateHolder.getValue()).errorMessage;
         if(errorMessage != null && X3.l_2.a0(errorMessage, "Always-On VPN is enabled", true)) {
            this.onAlwaysOn.resetState();
         }
      }

      return A3.C_2.a;
   }
}
