package app.account.ui;

/**
 * These holders only reference the shared ComposeIconLambda singletons, so they keep no per-use
 * state.
 */
public abstract class BottomBarItems {
   public static final Q.a_2 backItem = new Q.a_2(690469793, ComposeIconLambda.backButton, false);
   public static final Q.a_2 chooseServerItem = new Q.a_2(-1536874464, ComposeIconLambda.chooseServerButton, false);
   public static final Q.a_2 searchItem = new Q.a_2(1252640444, ComposeIconLambda.searchIcon, false);
   public static final Q.a_2 searchServersItem = new Q.a_2(-2005210275, ComposeIconLambda.searchServersField, false);
}
