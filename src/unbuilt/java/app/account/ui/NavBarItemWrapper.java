/*
 * Stores the arguments of a UiComponents.NavBarItem call and replays it in f with the given
 * composer. The saved flags are ORed with 1 and sent through I.d_2.U, and changed goes unused.
 */
package app.account.ui;

import app.util.UiComponents;

public final class NavBarItemWrapper implements O3.e_2 {
   public final h0.e_2 label;
   public final String contentDescription;
   public final String icon;
   public final int updatedFlags;

   public NavBarItemWrapper(h0.e_2 label, String contentDescription, String icon, int updatedFlags) {
      this.label = label;
      this.contentDescription = contentDescription;
      this.icon = icon;
      this.updatedFlags = updatedFlags;
   }

   @Override
   public final Object f(Object composer, Object changed) {
      // The field order label, contentDescription, icon matches the order the call takes.
      UiComponents.NavBarItem(this.label, this.contentDescription, this.icon, (I.p_2)composer, I.d_2.U(this.updatedFlags | 1));
      return A3.C_2.a;
   }
}
