package app.account.ui;

import app.util.UiComponents;

/**
 * Calls MainScreen again with the captured arguments. updatedFlags is ORed with 1 before I.d_2.U,
 * so bit 0 is always set whatever value was stored.
 */
public final class MainScreenWrapper implements kotlin.jvm.functions.Function2 {
   public final kotlin.jvm.functions.Function0 controller;
   public final kotlin.jvm.functions.Function0 onConnect;
   public final kotlin.jvm.functions.Function0 onAction;
   public final HomeViewModel onLogout;
   public final int updatedFlags;

   public MainScreenWrapper(kotlin.jvm.functions.Function0 controller, kotlin.jvm.functions.Function0 onConnect, kotlin.jvm.functions.Function0 onAction, HomeViewModel onLogout, int updatedFlags) {
      this.controller = controller;
      this.onConnect = onConnect;
      this.onAction = onAction;
      this.onLogout = onLogout;
      this.updatedFlags = updatedFlags;
   }

   @Override
   public final Object f(Object composer, Object changed) {
      UiComponents.MainScreen(this.controller, this.onConnect, this.onAction, this.onLogout, (I.p_2)composer, I.d_2.U(this.updatedFlags | 1));
      return kotlin.Unit.INSTANCE;
   }
}
