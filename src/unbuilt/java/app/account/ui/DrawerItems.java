/*
 * Holds two shared Q.a_2 instances that wrap the logout and settings icon singletons.
 */
package app.account.ui;

public abstract class DrawerItems {
   public static final Q.a_2 logoutItem = new Q.a_2(870053261, ComposeIconLambda.logoutIcon, false);
   public static final Q.a_2 settingsItem = new Q.a_2(2101345804, ComposeIconLambda.settingsIcon, false);
}
