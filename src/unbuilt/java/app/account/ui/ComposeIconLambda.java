/*
 * Renders one of six small Compose pieces, chosen by the index of a shared singleton. Three are
 * vector icons built on first use and cached in static fields, one is a back icon taken from
 * a.a_2.s(), and two are text labels. invoke forwards to f, which casts its arguments to a
 * Composer and a Number and may skip via the composer. Otherwise it passes a vector to Y_2.a or a
 * string to N0_2.b together with that composer.
 */
package app.account.ui;

import F.N0_2;
import F.Y_2;
import I.Z0_2;
import app.theme.AppColors;
import app.graphics.T_2;

public final class ComposeIconLambda implements kotlin.jvm.functions.Function2 {
   /**
    * Each singleton fixes its index at construction; 0 to 4 match the case labels in f, and 5
    * reaches the default branch.
    */
   public static final ComposeIconLambda settingsIcon = new ComposeIconLambda(0);
   public static final ComposeIconLambda logoutIcon = new ComposeIconLambda(1);
   public static final ComposeIconLambda chooseServerButton = new ComposeIconLambda(2);
   public static final ComposeIconLambda backButton = new ComposeIconLambda(3);
   public static final ComposeIconLambda searchServersField = new ComposeIconLambda(4);
   public static final ComposeIconLambda searchIcon = new ComposeIconLambda(5);
   /**
    * Read only by the switch in f; any value outside 0 to 4, including a negative one, takes the
    * search-icon default branch.
    */
   public final int index;

   /**
    * The constructor is public, so a new instance with a given index behaves exactly like the
    * singleton with that index.
    */
   public ComposeIconLambda(int index) {
      this.index = index;
   }

   /**
    * Only delegates, so callers going through Function2 and direct callers of f get the same
    * output.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      return f(composer, changed);
   }

   /**
    * Every branch first reads the low two bits of changed. When they equal 2 and y() returns true,
    * it calls M() and emits nothing. Every branch returns kotlin.Unit.INSTANCE.
    */
   public final Object f(Object composer, Object changed) {
      switch(this.index) {
      case 0:
         // The casts assume a Composer and a boxed Number; any other argument throws
         // ClassCastException before anything is emitted.
         androidx.compose.runtime.Composer settingsComposer = (androidx.compose.runtime.Composer)composer;
         int settingsFlags = ((Number)changed).intValue();
         // Skip when the composer reports nothing changed
         if((settingsFlags & 3) == 2 && settingsComposer.getSkipping()) {
            // Example: changed 6 gives 6 & 3 = 2, so it skips if getSkipping is true; changed 3 or
            // 1 gives 3 or 1, and the icon is always emitted.
            settingsComposer.skipToGroupEnd();
         } else {
            // After the first build, every later composition reuses this static ImageVector, so
            // the builder code below runs only while the field is null.
            androidx.compose.ui.graphics.vector.ImageVector settingsVector = p3.a_2.c;
            // Build the icon once and cache it
            if(settingsVector == null) {
               // The builder name string is passed as given; the T_2 fill wraps b0.u_2.b and the
               // Z0_2 instance is created with 1.
               androidx.compose.ui.graphics.vector.ImageVector.Builder settingsBuilder = new androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Settings");
               int settingsFillType = h0.y_2.a;
               T_2 settingsFill = new T_2(b0.u_2.b);
               Z0_2 settingsPath = new Z0_2(1);
               // The fixed floats below are passed to the Z0_2 instance in this exact sequence and
               // its d field then goes to the builder, so editing or reordering any call changes
               // the resulting vector.
               settingsPath.h(19.14F, 12.94F);
               settingsPath.c(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
               settingsPath.c(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
               settingsPath.g(2.03F, -1.58F);
               settingsPath.c(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
               settingsPath.g(-1.92F, -3.32F);
               settingsPath.c(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
               settingsPath.g(-2.39F, 0.96F);
               settingsPath.c(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
               settingsPath.f(14.4F, 2.81F);
               settingsPath.c(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
               settingsPath.e(-3.84F);
               settingsPath.c(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
               settingsPath.f(9.25F, 5.35F);
               settingsPath.b(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
               settingsPath.f(5.24F, 5.33F);
               settingsPath.c(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
               settingsPath.f(2.74F, 8.87F);
               settingsPath.b(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
               settingsPath.g(2.03F, 1.58F);
               settingsPath.b(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
               settingsPath.j(0.02F, 0.64F, 0.07F, 0.94F);
               settingsPath.g(-2.03F, 1.58F);
               settingsPath.c(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
               settingsPath.g(1.92F, 3.32F);
               settingsPath.c(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
               settingsPath.g(2.39F, -0.96F);
               settingsPath.c(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
               settingsPath.g(0.36F, 2.54F);
               settingsPath.c(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
               settingsPath.e(3.84F);
               settingsPath.c(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
               settingsPath.g(0.36F, -2.54F);
               settingsPath.c(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
               settingsPath.g(2.39F, 0.96F);
               settingsPath.c(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
               settingsPath.g(1.92F, -3.32F);
               settingsPath.c(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
               settingsPath.f(19.14F, 12.94F);
               settingsPath.a();
               settingsPath.h(12.0F, 15.6F);
               settingsPath.c(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
               settingsPath.j(1.62F, -3.6F, 3.6F, -3.6F);
               settingsPath.j(3.6F, 1.62F, 3.6F, 3.6F);
               settingsPath.i(13.98F, 15.6F, 12.0F, 15.6F);
               settingsPath.a();
               // ImageVector.Builder.a receives the builder, the accumulated d field and the fill;
               // build() runs once, after every path call.
               androidx.compose.ui.graphics.vector.ImageVector.Builder.a(settingsBuilder, settingsPath.d, settingsFill);
               settingsVector = settingsBuilder.build();
               // Storing into the static field is what lets later calls skip the builder; without
               // it each composition would rebuild the vector.
               p3.a_2.c = settingsVector;
            }

            // Passes the vector, the string "Settings", null, the color b0.u_2.c, the composer and
            // the fixed 3120 and 4; every Y_2.a call in this class uses 3120 and 4.
            Y_2.a(settingsVector, "Settings", null, b0.u_2.c, settingsComposer, 3120, 4);
         }

         return kotlin.Unit.INSTANCE;
      case 1:
         androidx.compose.runtime.Composer logoutComposer = (androidx.compose.runtime.Composer)composer;
         int logoutFlags = ((Number)changed).intValue();
         if((logoutFlags & 3) == 2 && logoutComposer.getSkipping()) {
            logoutComposer.skipToGroupEnd();
         } else {
            // Logout has its own cache field d3.g_2.b, so its vector is built independently of the
            // settings one.
            androidx.compose.ui.graphics.vector.ImageVector logoutVector = d3.g_2.b;
            if(logoutVector == null) {
               androidx.compose.ui.graphics.vector.ImageVector.Builder logoutBuilder = new androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.ExitToApp");
               int logoutFillType = h0.y_2.a;
               T_2 logoutFill = new T_2(b0.u_2.b);
               Z0_2 logoutPath = new Z0_2(1);
               // The same rule as the settings path holds here: the fixed floats go to the Z0_2
               // instance in order, and changing them changes the cached vector.
               logoutPath.h(10.09F, 15.59F);
               logoutPath.f(11.5F, 17.0F);
               logoutPath.g(5.0F, -5.0F);
               logoutPath.g(-5.0F, -5.0F);
               logoutPath.g(-1.41F, 1.41F);
               logoutPath.f(12.67F, 11.0F);
               logoutPath.d(3.0F);
               logoutPath.l(2.0F);
               logoutPath.e(9.67F);
               logoutPath.g(-2.58F, 2.59F);
               logoutPath.a();
               logoutPath.h(19.0F, 3.0F);
               logoutPath.d(5.0F);
               logoutPath.c(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
               logoutPath.l(4.0F);
               logoutPath.e(2.0F);
               logoutPath.k(5.0F);
               logoutPath.e(14.0F);
               logoutPath.l(14.0F);
               logoutPath.d(5.0F);
               logoutPath.l(-4.0F);
               logoutPath.d(3.0F);
               logoutPath.l(4.0F);
               logoutPath.c(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
               logoutPath.e(14.0F);
               logoutPath.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
               logoutPath.k(5.0F);
               logoutPath.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
               logoutPath.a();
               androidx.compose.ui.graphics.vector.ImageVector.Builder.a(logoutBuilder, logoutPath.d, logoutFill);
               logoutVector = logoutBuilder.build();
               d3.g_2.b = logoutVector;
            }

            // Same call shape as the settings icon, with the string "Logout".
            Y_2.a(logoutVector, "Logout", null, b0.u_2.c, logoutComposer, 3120, 4);
         }

         return kotlin.Unit.INSTANCE;
      case 2:
         androidx.compose.runtime.Composer chooseServerComposer = (androidx.compose.runtime.Composer)composer;
         int chooseServerFlags = ((Number)changed).intValue();
         if((chooseServerFlags & 3) == 2 && chooseServerComposer.getSkipping()) {
            chooseServerComposer.skipToGroupEnd();
         } else {
            // No vector here: the text "Choose Server" goes to N0_2.b with color b0.u_2.c and
            // FontWeight.j, followed by nulls, zeros, false and the fixed 196998, 0 and 131034.
            N0_2.b("Choose Server", null, b0.u_2.c, 0L, null, androidx.compose.ui.text.font.FontWeight.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, chooseServerComposer, 196998, 0, 131034);
         }

         return kotlin.Unit.INSTANCE;
      case 3:
         androidx.compose.runtime.Composer backComposer = (androidx.compose.runtime.Composer)composer;
         int backFlags = ((Number)changed).intValue();
         if((backFlags & 3) == 2 && backComposer.getSkipping()) {
            backComposer.skipToGroupEnd();
         } else {
            // The vector comes from a.a_2.s() instead of a local cache, so nothing is built in
            // this case.
            Y_2.a(a.a_2.s(), "Back", null, b0.u_2.c, backComposer, 3120, 4);
         }

         return kotlin.Unit.INSTANCE;
      case 4:
         androidx.compose.runtime.Composer searchServersComposer = (androidx.compose.runtime.Composer)composer;
         int searchServersFlags = ((Number)changed).intValue();
         if((searchServersFlags & 3) == 2 && searchServersComposer.getSkipping()) {
            searchServersComposer.skipToGroupEnd();
         } else {
            // Uses AppColors.Secondary where case 2 uses b0.u_2.c, and passes null where case 2
            // passes a font weight; the trailing numbers also differ.
            N0_2.b("Search servers...", null, AppColors.Secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, searchServersComposer, 390, 0, 131066);
         }

         return kotlin.Unit.INSTANCE;
      default:
         // Reached for index 5 and for any other index not listed above.
         androidx.compose.runtime.Composer searchComposer = (androidx.compose.runtime.Composer)composer;
         int searchFlags = ((Number)changed).intValue();
         if((searchFlags & 3) == 2 && searchComposer.getSkipping()) {
            searchComposer.skipToGroupEnd();
         } else {
            // Cached in d3.g_2.c, a different field of the same class that holds the logout cache,
            // so the two never overwrite each other.
            androidx.compose.ui.graphics.vector.ImageVector searchVector = d3.g_2.c;
            if(searchVector == null) {
               androidx.compose.ui.graphics.vector.ImageVector.Builder searchBuilder = new androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Search");
               int searchFillType = h0.y_2.a;
               T_2 searchFill = new T_2(b0.u_2.b);
               Z0_2 searchPath = new Z0_2(1);
               searchPath.h(15.5F, 14.0F);
               searchPath.e(-0.79F);
               searchPath.g(-0.28F, -0.27F);
               searchPath.b(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
               searchPath.b(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
               searchPath.i(3.0F, 5.91F, 3.0F, 9.5F);
               searchPath.i(5.91F, 16.0F, 9.5F, 16.0F);
               searchPath.c(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
               searchPath.g(0.27F, 0.28F);
               searchPath.l(0.79F);
               searchPath.g(5.0F, 4.99F);
               searchPath.f(20.49F, 19.0F);
               searchPath.g(-4.99F, -5.0F);
               searchPath.a();
               searchPath.h(9.5F, 14.0F);
               searchPath.b(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
               searchPath.i(7.01F, 5.0F, 9.5F, 5.0F);
               searchPath.i(14.0F, 7.01F, 14.0F, 9.5F);
               searchPath.i(11.99F, 14.0F, 9.5F, 14.0F);
               searchPath.a();
               androidx.compose.ui.graphics.vector.ImageVector.Builder.a(searchBuilder, searchPath.d, searchFill);
               searchVector = searchBuilder.build();
               d3.g_2.c = searchVector;
            }

            // Unlike the other icons, passes null in the string slot and colors with
            // AppColors.Secondary.
            Y_2.a(searchVector, null, null, AppColors.Secondary, searchComposer, 3120, 4);
         }

         return kotlin.Unit.INSTANCE;
      }
   }
}
