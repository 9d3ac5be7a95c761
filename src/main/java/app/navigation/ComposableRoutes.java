/*
 * Supplies the bodies of navigation destinations and of a pager page as one four-argument
 * function. The constructor's id chooses the body, and data holds what that body needs. For ids 0
 * through 5, data must be a NavController. Each of those bodies builds one or more navigation
 * callbacks from it and keeps them in the composition, rebuilding them only when the controller
 * instance changes, then hands them to a screen composable. Ids 3 and 4 also obtain a
 * HomeViewModel first, id 4 through the home entry it finds on the back stack. Every other id
 * treats data as a list of onboarding pages and draws the one at the requested page index.
 */
package app.navigation;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider.Factory;

import androidx.compose.animation.AnimatedContentScope;

import home.HomeViewModel;
import app.home.RequestOptions;
import app.ui.vpn.VpnComposables;

import app.vpn.ui.VpnUiKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.ListIterator;

import androidx.compose.foundation.pager.PagerScope;

import kotlin.Unit;

import ui.UiHelpers;


public final class ComposableRoutes implements Function4 {
    /**
     * Selects the branch of invoke: values 0 to 5 are routes, and any other value, negative ones
     * included, falls to the pager branch.
     */
    public final int id;
    /**
     * A NavController for ids 0 through 5 and a List of onboarding pages otherwise; a value of the
     * wrong type fails with ClassCastException when invoke casts it.
     */
    public final Object data;

    public ComposableRoutes(int id, Object data) {
        this.id = id;
        this.data = data;
    }

    /**
     * For routes the arguments are the composable scope, the back stack entry, the composer and a
     * change-flags number. For the default branch they are the pager scope, the page index, the
     * composer and the same number. Every branch returns Unit.
     */
    @Override
    public final Object invoke(Object a, Object b, Object composer, Object changed) {
        switch (id) {
            case 0: {
                AnimatedContentScope composable = (AnimatedContentScope) a;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) b;
                Composer composerInternal = (Composer) composer;
                ((Number) changed).intValue();
                // A null scope or entry throws here, before any composer group is opened, so no
                // group is left without its end call.
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                // The numeric key labels this group and must stay paired with the endReplaceGroup
                // call below; each remembered callback gets its own group.
                composerInternal.startReplaceGroup(434348015);
                androidx.navigation.NavController navController = (androidx.navigation.NavController) data;
                // changedInstance compares the controller by identity with the one recorded at
                // this position in the previous composition, so it must be called once per group,
                // before the slot is read.
                boolean navChanged = composerInternal.changedInstance(navController);
                Object navValue = composerInternal.rememberedValue();
                // Empty is the value a slot holds before anything has been remembered in it, that
                // is, on first composition.
                Object empty = Composer.Companion.getEmpty();
                // The callback is rebuilt on first composition or when a different controller
                // arrives. Otherwise the cached one is reused, so the screen receives the same
                // lambda instance across recompositions.
                if (navChanged || navValue == empty) {
                    // The second argument is a distinct index for each call site in this class (0
                    // here and 1 in the next group); no two groups use the same index.
                    navValue = new NavigationCallback(navController, 0);
                    composerInternal.updateRememberedValue(navValue);
                }
                // The slot is untyped, so the remembered value is cast back to Function0.
                kotlin.jvm.functions.Function0 navigationCallback = (kotlin.jvm.functions.Function0) navValue;
                composerInternal.endReplaceGroup();
                composerInternal.startReplaceGroup(434354320);
                boolean navChanged2 = composerInternal.changedInstance(navController);
                Object navValue2 = composerInternal.rememberedValue();
                // Reuses the Empty value read for the first group rather than fetching it again.
                if (navChanged2 || navValue2 == empty) {
                    navValue2 = new NavigationCallback(navController, 1);
                    composerInternal.updateRememberedValue(navValue2);
                }
                kotlin.jvm.functions.Function0 navigationCallback2 = (kotlin.jvm.functions.Function0) navValue2;
                composerInternal.endReplaceGroup();
                // The third argument is true here and false in branch 1, which otherwise makes the
                // same call with callbacks built from indices 2 and 3. Both branches pass 384 as
                // the last argument.
                VpnUiKt.OnboardingScreen(navigationCallback, navigationCallback2, true, null, composerInternal, 384);
                return Unit.INSTANCE;
            }
            case 1: {
                AnimatedContentScope composable = (AnimatedContentScope) a;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) b;
                Composer composerInternal = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                composerInternal.startReplaceGroup(434364903);
                androidx.navigation.NavController navController = (androidx.navigation.NavController) data;
                boolean navChanged = composerInternal.changedInstance(navController);
                Object navValue = composerInternal.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (navChanged || navValue == empty) {
                    navValue = new NavigationCallback(navController, 2);
                    composerInternal.updateRememberedValue(navValue);
                }
                kotlin.jvm.functions.Function0 navigationCallback = (kotlin.jvm.functions.Function0) navValue;
                composerInternal.endReplaceGroup();
                composerInternal.startReplaceGroup(434366855);
                boolean navChanged2 = composerInternal.changedInstance(navController);
                Object navValue2 = composerInternal.rememberedValue();
                if (navChanged2 || navValue2 == empty) {
                    navValue2 = new NavigationCallback(navController, 3);
                    composerInternal.updateRememberedValue(navValue2);
                }
                kotlin.jvm.functions.Function0 navigationCallback2 = (kotlin.jvm.functions.Function0) navValue2;
                composerInternal.endReplaceGroup();
                // Same screen as branch 0, but with false as the third argument.
                VpnUiKt.OnboardingScreen(navigationCallback, navigationCallback2, false, null, composerInternal, 384);
                return Unit.INSTANCE;
            }
            case 2: {
                AnimatedContentScope composable = (AnimatedContentScope) a;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) b;
                Composer composerInternal = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                composerInternal.startReplaceGroup(434371821);
                androidx.navigation.NavController navController = (androidx.navigation.NavController) data;
                boolean navChanged = composerInternal.changedInstance(navController);
                Object navValue = composerInternal.rememberedValue();
                // This branch remembers only one callback, so the Empty value is read inline.
                if (navChanged || navValue == Composer.Companion.getEmpty()) {
                    navValue = new NavigationCallback(navController, 4);
                    composerInternal.updateRememberedValue(navValue);
                }
                kotlin.jvm.functions.Function0 navigationCallback = (kotlin.jvm.functions.Function0) navValue;
                composerInternal.endReplaceGroup();
                // LoginScreen takes a single callback, built with index 4.
                UiHelpers.LoginScreen(navigationCallback, null, composerInternal, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                AnimatedContentScope composable = (AnimatedContentScope) a;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) b;
                Composer composerInternal = (Composer) composer;
                ((Number) changed).intValue();
                // Unlike the other route branches, data is cast before the null checks, so a wrong
                // type fails here first.
                androidx.navigation.NavController navController = (androidx.navigation.NavController) data;
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                // Opens the outer of two nested groups around the view model lookup; the two
                // endReplaceGroup calls after the lookup close both.
                composerInternal.startReplaceableGroup(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = y3.b_2.a(composerInternal);
                // Without an owner no view model can be obtained, so composition stops with
                // IllegalStateException.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                Factory viewModelFactory = e7.f_2.A(viewModelStoreOwner, composerInternal);
                composerInternal.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras pass them along; any other owner gets
                // the empty extras.
                androidx.lifecycle.viewmodel.CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                // The result is cast to HomeViewModel below, so the class passed here must match
                // that cast.
                ViewModel viewModel = zd.r_2.c(HomeViewModel.class, viewModelStoreOwner, viewModelFactory, creationExtras, composerInternal);
                composerInternal.endReplaceGroup();
                composerInternal.endReplaceGroup();
                HomeViewModel homeViewModel = (HomeViewModel) viewModel;
                // Four callbacks follow, built with indices 5 to 8. Each sits in its own keyed
                // group and is rebuilt only when the controller instance changes.
                composerInternal.startReplaceGroup(434384342);
                boolean navChanged = composerInternal.changedInstance(navController);
                Object navValue = composerInternal.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (navChanged || navValue == empty) {
                    navValue = new NavigationCallback(navController, 5);
                    composerInternal.updateRememberedValue(navValue);
                }
                kotlin.jvm.functions.Function0 navigationCallback = (kotlin.jvm.functions.Function0) navValue;
                composerInternal.endReplaceGroup();
                composerInternal.startReplaceGroup(434388315);
                boolean navChanged2 = composerInternal.changedInstance(navController);
                Object navValue2 = composerInternal.rememberedValue();
                if (navChanged2 || navValue2 == empty) {
                    navValue2 = new NavigationCallback(navController, 6);
                    composerInternal.updateRememberedValue(navValue2);
                }
                kotlin.jvm.functions.Function0 navigationCallback2 = (kotlin.jvm.functions.Function0) navValue2;
                composerInternal.endReplaceGroup();
                composerInternal.startReplaceGroup(434395821);
                boolean navChanged3 = composerInternal.changedInstance(navController);
                Object navValue3 = composerInternal.rememberedValue();
                if (navChanged3 || navValue3 == empty) {
                    navValue3 = new NavigationCallback(navController, 7);
                    composerInternal.updateRememberedValue(navValue3);
                }
                kotlin.jvm.functions.Function0 navigationCallback3 = (kotlin.jvm.functions.Function0) navValue3;
                composerInternal.endReplaceGroup();
                composerInternal.startReplaceGroup(434392092);
                boolean navChanged4 = composerInternal.changedInstance(navController);
                Object navValue4 = composerInternal.rememberedValue();
                if (navChanged4 || navValue4 == empty) {
                    navValue4 = new NavigationCallback(navController, 8);
                    composerInternal.updateRememberedValue(navValue4);
                }
                kotlin.jvm.functions.Function0 navigationCallback4 = (kotlin.jvm.functions.Function0) navValue4;
                composerInternal.endReplaceGroup();
                // The callbacks are passed in creation order (indices 5, 6, 7, 8), followed by the
                // view model.
                VpnComposables.NavigationHost(navigationCallback, navigationCallback2, navigationCallback3, navigationCallback4, homeViewModel, composerInternal, 32768);
                return Unit.INSTANCE;
            }
            case 4: {
                AnimatedContentScope composable = (AnimatedContentScope) a;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) b;
                Composer composerInternal = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                // The entry parameter has a different name in this branch, so its null-check
                // message differs from the other branches.
                Intrinsics.checkNotNullParameter(backStackEntry, "serverPickerEntry");
                composerInternal.startReplaceGroup(434404815);
                // The home entry search is keyed on this destination's own entry, not on the
                // controller, so it reruns only when a different back stack entry is shown.
                boolean changedEntry = composerInternal.changed(backStackEntry);
                androidx.navigation.NavController navController = (androidx.navigation.NavController) data;
                Object parentEntry = composerInternal.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (changedEntry || parentEntry == empty) {
                    // getClass() makes a null data throw NullPointerException before the back
                    // stack is read.
                    navController.getClass();
                    List stack = navController.getCurrentBackStack().getValue();
                    // Starting the iterator at size() lets hasPrevious and previous walk from the
                    // top entry down, so the nearest home entry wins. For example, with a stack of
                    // [home, settings, home, picker], the second home is returned.
                    ListIterator<Object> iterator = stack.listIterator(stack.size());
                    // Search the back stack from the top for the "home" entry
                    while (true) {
                        // Reaching the bottom without a match leaves parentEntry null, which
                        // triggers the exception below.
                        if (!iterator.hasPrevious()) {
                            parentEntry = null;
                            break;
                        }
                        Object previous = iterator.previous();
                        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) previous;
                        // Matches by the route name together with the entry's own arguments.
                        if (entry.getDestination().hasRoute("home", entry.getArguments())) {
                            parentEntry = previous;
                            break;
                        }
                    }
                    androidx.navigation.NavBackStackEntry parent = (androidx.navigation.NavBackStackEntry) parentEntry;
                    if (parent == null) {
                        // The message includes the current destination, to show where navigation
                        // stood when no home entry was found.
                        throw new IllegalArgumentException(("No destination with route home is on the NavController's back stack. The current destination is " + navController.getCurrentDestination()).toString());
                    }
                    // Only a found entry is remembered. A failed search throws before the slot is
                    // updated, so the search runs again on the next composition.
                    composerInternal.updateRememberedValue(parent);
                    parentEntry = parent;
                }
                androidx.navigation.NavBackStackEntry parentBackStackEntry = (androidx.navigation.NavBackStackEntry) parentEntry;
                composerInternal.endReplaceGroup();
                composerInternal.startReplaceableGroup(1890788296);
                // Here the home entry is passed as the owner for the factory and the view model
                // lookup, where branch 3 uses an owner taken from the composition.
                Factory factory = e7.f_2.A(parentBackStackEntry, composerInternal);
                composerInternal.startReplaceableGroup(1729797275);
                // A back stack entry supplies its own default creation extras; the null case falls
                // back to the empty extras.
                androidx.lifecycle.viewmodel.CreationExtras creationExtras = parentBackStackEntry != null ? parentBackStackEntry.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                ViewModel viewModel = zd.r_2.c(HomeViewModel.class, parentBackStackEntry, factory, creationExtras, composerInternal);
                composerInternal.endReplaceGroup();
                composerInternal.endReplaceGroup();
                HomeViewModel homeViewModel = (HomeViewModel) viewModel;
                composerInternal.startReplaceGroup(434413607);
                boolean navChanged = composerInternal.changedInstance(navController);
                Object navValue = composerInternal.rememberedValue();
                // The Empty value is read again under a new name; it is the same value as above.
                Object empty2 = Composer.Companion.getEmpty();
                if (navChanged || navValue == empty2) {
                    // Callbacks 9 and 10 go to the server picker, together with the view model
                    // obtained through the home entry.
                    navValue = new NavigationCallback(navController, 9);
                    composerInternal.updateRememberedValue(navValue);
                }
                kotlin.jvm.functions.Function0 navigationCallback = (kotlin.jvm.functions.Function0) navValue;
                composerInternal.endReplaceGroup();
                composerInternal.startReplaceGroup(434415736);
                boolean navChanged2 = composerInternal.changedInstance(navController);
                Object navValue2 = composerInternal.rememberedValue();
                if (navChanged2 || navValue2 == empty2) {
                    navValue2 = new NavigationCallback(navController, 10);
                    composerInternal.updateRememberedValue(navValue2);
                }
                kotlin.jvm.functions.Function0 navigationCallback2 = (kotlin.jvm.functions.Function0) navValue2;
                composerInternal.endReplaceGroup();
                RequestOptions.ServerPickerScreen(navigationCallback, navigationCallback2, homeViewModel, composerInternal, 512);
                return Unit.INSTANCE;
            }
            case 5: {
                AnimatedContentScope composable = (AnimatedContentScope) a;
                androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) b;
                Composer composerInternal = (Composer) composer;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(backStackEntry, "it");
                composerInternal.startReplaceGroup(434420999);
                androidx.navigation.NavController navController = (androidx.navigation.NavController) data;
                boolean navChanged = composerInternal.changedInstance(navController);
                Object navValue = composerInternal.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (navChanged || navValue == empty) {
                    // Settings uses callback indices 11 and 12.
                    navValue = new NavigationCallback(navController, 11);
                    composerInternal.updateRememberedValue(navValue);
                }
                kotlin.jvm.functions.Function0 navigationCallback = (kotlin.jvm.functions.Function0) navValue;
                composerInternal.endReplaceGroup();
                composerInternal.startReplaceGroup(434423482);
                boolean navChanged2 = composerInternal.changedInstance(navController);
                Object navValue2 = composerInternal.rememberedValue();
                if (navChanged2 || navValue2 == empty) {
                    navValue2 = new NavigationCallback(navController, 12);
                    composerInternal.updateRememberedValue(navValue2);
                }
                kotlin.jvm.functions.Function0 navigationCallback2 = (kotlin.jvm.functions.Function0) navValue2;
                composerInternal.endReplaceGroup();
                UiHelpers.SettingsScreen(navigationCallback, navigationCallback2, null, composerInternal, 0);
                return Unit.INSTANCE;
            }
            default: {
                PagerScope pager = (PagerScope) a;
                // In this branch the second argument is the zero-based page index, not a back
                // stack entry.
                int page = ((Number) b).intValue();
                Composer composerInternal = (Composer) composer;
                ((Number) changed).intValue();
                // Only the pager scope is null-checked; the page is already a primitive after
                // unboxing.
                Intrinsics.checkNotNullParameter(pager, "$this$HorizontalPager");
                List<helpers.OnboardingPage> connections = (List) data;
                // List.get throws IndexOutOfBoundsException when the pager asks for a page beyond
                // the list; for example, page 3 of a three-item list fails.
                helpers.ItemRenderer.render(connections.get(page), composerInternal, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
