/*
 * Wraps four of the shared ComposeIconLambda instances as static composable lambdas, so each
 * item's content comes from f's branch for that instance's index.
 */
package app.account.ui;

/**
 * These holders only reference the shared ComposeIconLambda singletons, so they keep no per-use
 * state.
 */
public abstract class BottomBarItems {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl backItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(690469793, false, ComposeIconLambda.backButton);
   /**
    * Index 2 emits the text "Choose Server" rather than an icon.
    */
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl chooseServerItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1536874464, false, ComposeIconLambda.chooseServerButton);
   /**
    * Index 5 is handled by f's default branch, which builds and caches the search vector.
    */
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl searchItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(1252640444, false, ComposeIconLambda.searchIcon);
   /**
    * Index 4 emits placeholder text in AppColors.Secondary.
    */
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl searchServersItem = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2005210275, false, ComposeIconLambda.searchServersField);
}
