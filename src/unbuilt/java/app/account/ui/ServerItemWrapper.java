/*
 * Keeps a Server, a selection flag, a click callback, a U.o_2 and flags so that f can re-run
 * UiComponents.ServerItem with a supplied composer. The flags are ORed with 1 and passed through
 * I.d_2.U, and changed is ignored.
 */
package app.account.ui;

import app.util.UiComponents;
import com.alsazo.app.data.model.Server;

public final class ServerItemWrapper implements O3.e_2 {
   public final Server onSelect;
   public final boolean selected;
   public final O3.a_2 onClick;
   public final U.o_2 controller;
   public final int updatedFlags;

   public ServerItemWrapper(Server onSelect, boolean selected, O3.a_2 onClick, U.o_2 controller, int updatedFlags) {
      this.onSelect = onSelect;
      this.selected = selected;
      this.onClick = onClick;
      this.controller = controller;
      this.updatedFlags = updatedFlags;
   }

   @Override
   public final Object f(Object composer, Object changed) {
      // The Server held in onSelect is passed first, then selected, onClick and controller.
      UiComponents.ServerItem(this.onSelect, this.selected, this.onClick, this.controller, (I.p_2)composer, I.d_2.U(this.updatedFlags | 1));
      return A3.C_2.a;
   }
}
