/*
 * Captures the arguments and flags of a UiComponents.MainScreen call so that f can repeat it later
 * with a supplied composer. The stored flags are ORed with 1 and passed through I.d_2.U, and the
 * changed argument is ignored.
 */
package app.account.ui;

import app.util.UiComponents;

public final class MainScreenWrapper implements O3.e_2 {
   public final O3.a_2 controller;
   public final O3.a_2 onConnect;
   public final O3.a_2 onAction;
   public final HomeViewModel onLogout;
   public final int updatedFlags;

   public MainScreenWrapper(O3.a_2 controller, O3.a_2 onConnect, O3.a_2 onAction, HomeViewModel onLogout, int updatedFlags) {
      this.controller = controller;
      this.onConnect = onConnect;
      this.onAction = onAction;
      this.onLogout = onLogout;
      this.updatedFlags = updatedFlags;
   }

   @Override
   public final Object f(Object composer, Object changed) {
      // Arguments are passed in constructor order, with onLogout, a HomeViewModel, last.
      UiComponents.MainScreen(this.controller, this.onConnect, this.onAction, this.onLogout, (I.p_2)composer, I.d_2.U(this.updatedFlags | 1));
      return A3.C_2.a;
   }
}
