/*
 * Builds two Jetpack Compose screens by calling the Composer API directly: a sign-in and sign-up
 * form, and a VPN settings page. Each screen uses the view model it is given, or resolves one from
 * the current ViewModelStoreOwner, and reads the view model's uiState. Each screen then emits
 * nested layout nodes whose start and end calls must pair exactly. SettingRow lays out an icon, a
 * title over a description, and a trailing icon. ProvideSharedViewModel re-provides a composition
 * local with a value built from the parent value. Two helpers walk a LayoutNode's modifier nodes
 * for a SemanticsModifierNode: one throws when none is found and one returns null. The remaining
 * helpers open a URL or this app's system settings page, report whether notifications are enabled,
 * and register a navigation destination.
 */
package app.ui;

import F.L0_2;
import F.N0_2;
import F.U0_2;
import F.g0;
import F.n0_2;
import F.w0_2;

import androidx.compose.runtime.State;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import callbacks.ViewModelCallback;
import app.account.ui.PlaceholderLambda;
import components.ScreenRestartLambda;
import components.StateContentLambda;
import components.StateToggleLambda;
import effects.LifecycleEffectLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import login.LoginActionReference;
import login.LoginComposableSingletons;
import login.LoginSuccessEffect;
import login.LoginUiState;
import login.LoginViewModel;
import references.Function1Reference;
import sections.SettingsCardContent;
import app.vpn.settings.ComposableSingletons;
import settings.ConnectionCardContent;
import settings.PrivacyCardContent;
import settings.SettingRowRestartLambda;
import settings.VpnSettingsViewModel;
import theme.AppColors;

import androidx.compose.ui.node.SemanticsModifierNode;

import app.ui.P_2;
import app.ui.Q_2;
import app.ui.S_2;
import app.ui.T_2;

import t0.f0_2;

public abstract class AppScreens {
    /**
     * Reads the current value of composition local R.m_2.a and remembers an S_2 derived from it.
     * It then runs content with that S_2 provided under the same local, so content sees the new
     * value instead of the parent's. In changed, bits 1-2 carry what the caller knows about
     * content, and bit 0 forces a rerun.
     */
    public static final void ProvideSharedViewModel(androidx.compose.runtime.internal.ComposableLambdaImpl content, Composer composer, int changed) {
        composer.startRestartGroup(674185128);
        // When the caller left content's bits unknown (changed & 6 == 0), they are filled from
        // changedInstance: 4 if content changed, 2 if not. The masked result is 2 only when
        // content is unchanged and bit 0 is clear, and only then may a skipping composer skip the
        // body. Example: changed = 0 with the same content gives 2 | 0 = 2, so the body is
        // skipped.
        if ((((changed & 6) == 0 ? (composer.changedInstance(content) ? 4 : 2) | changed : changed) & 3) == 2
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // inputs holds only the parent value, which ties the stored S_2 to that parent. The
            // saver built below pairs Q_2.d with a P_2 over the same parent.
            Object[] inputs = new Object[1];
            ProvidableCompositionLocal registryLocal = R.m_2.a;
            R.k_2 parentRegistry = (R.k_2) composer.consume(registryLocal);
            inputs[0] = parentRegistry;
            Q_2 saveFunction = Q_2.d;
            P_2 restoreFunction = new P_2(parentRegistry, 1);
            A.A_2 defaultSaver = R.o_2.a;
            A.A_2 saver = new A.A_2(saveFunction, 12, restoreFunction);
            boolean registryChanged = composer.changedInstance(parentRegistry);
            Object initializer = composer.rememberedValue();
            // I.l_2.a marks an empty slot, so the first composition always builds the initializer.
            // After that, T_2 is rebuilt only when the parent instance changes, because it
            // captures parentRegistry.
            if (registryChanged || initializer == I.l_2.a) {
                initializer = new T_2(0, parentRegistry);
                composer.updateRememberedValue(initializer);
            }
            // Y1.a_2.F receives the inputs, the saver and the initializer, and its result is cast
            // to S_2. That S_2 is the value content will read.
            S_2 holder = (S_2) Y1.a_2.F(inputs, saver, (Function0) initializer, composer, 0, 4);
            // content is wrapped in F.o_2 together with holder. The new value is provided only
            // around that wrapped call, so siblings outside this method still see the parent
            // value.
            I.d_2.a(registryLocal.provides(holder),
                    Q.f_2.b(1863926504, new F.o_2(holder, 6, content), composer), composer, 56);
        }
        // When endRestartGroup returns a scope, L0_2 is registered with the original changed bits
        // and content. This lets the group be re-run by itself with the same arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new L0_2(changed, 6, content));
        }
    }

    /**
     * Sign-in and sign-up form; onLoginSuccess must be non-null. viewModel may be passed in or
     * resolved from the ViewModelStoreOwner. isSignUpMode in the state chooses the heading,
     * whether the email field appears, and whether the remember-me row appears. Every input is
     * sent to the view model through callbacks remembered against the view model instance.
     */
    public static final void LoginScreen(Function0 onLoginSuccess, LoginViewModel viewModel, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(onLoginSuccess, "onLoginSuccess");
        composer.startRestartGroup(478740806);
        int dirty;
        // Bits 1-3 of changed describe onLoginSuccess. If the caller left them unknown, they are
        // filled from changedInstance: 4 for changed, 2 for same.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onLoginSuccess) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // viewModel's bits 4-6 are never compared. When unknown they are set to 0x10, meaning
        // unchanged, so a new default view model alone never blocks a skip.
        if ((changed & 0x30) == 0) {
            dirty |= 0x10;
        }
        LoginViewModel currentViewModel;
        // 0x13 keeps bit 0 plus the 'same' bit of each parameter. The value 18 = 2 | 16 means both
        // parameters are unchanged and no rerun is forced. In that case the body is skipped and
        // the passed viewModel is kept for the restart lambda.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentViewModel = viewModel;
        } else {
            composer.startDefaults();
            int dirtyWithDefaults;
            // Bit 0 set with valid defaults means an earlier composition already ran this defaults
            // block. The block is therefore skipped and the passed viewModel used unchanged.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing 0x70 drops viewModel's change bits, because from here on its value
                // comes from this defaults step and not from what the caller reported.
                dirtyWithDefaults = dirty & ~0x70;
                currentViewModel = viewModel;
            } else {
                // Default view model, resolved from the current ViewModelStoreOwner
                composer.startReplaceableGroup(1890788296);
                // A null owner means there is no store to hold the view model, so composition
                // fails here with an IllegalStateException.
                ViewModelStoreOwner owner = r1.a_2.a(composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                androidx.lifecycle.ViewModelProvider.Factory factory = k0.d_2.t(owner, composer);
                composer.startReplaceableGroup(1729797275);
                // Owners that implement HasDefaultViewModelProviderFactory pass their default
                // creation extras to the factory; all other owners get CreationExtras.Empty.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                // d3.g_2.W is given the class, owner, factory and extras, and its result is cast
                // to LoginViewModel just below.
                ViewModel created = d3.g_2.W(LoginViewModel.class, owner, factory, extras, composer);
                composer.endReplaceableGroup();
                // The two replaceable groups opened above close here in reverse order. An
                // unbalanced start or end would misalign every slot read after it.
                composer.endReplaceableGroup();
                currentViewModel = (LoginViewModel) created;
                // Both defaults paths end with viewModel's bits cleared, so later code that tests
                // dirtyWithDefaults only looks at onLoginSuccess's bits.
                dirtyWithDefaults = dirty & ~0x70;
            }
            composer.endDefaults();
            // All later reads call uiState.getValue() instead of keeping a local copy, so each one
            // reads the newest LoginUiState.
            State uiState = I.d_2.u(currentViewModel.uiState, composer);
            composer.startReplaceGroup(1268372446);
            // passwordVisible has no key. It is created once from Boolean.FALSE with structural
            // equality when the slot is empty, and then kept for as long as this group stays in
            // the composition.
            Object passwordVisibleValue = composer.rememberedValue();
            java.lang.Object empty = I.l_2.a;
            if (passwordVisibleValue == empty) {
                passwordVisibleValue = I.d_2.K(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(passwordVisibleValue);
            }
            State passwordVisible = (State) passwordVisibleValue;
            composer.endReplaceGroup();
            // loginSuccess is a nullable Boolean taken from the state. It is passed to I.d_2.e
            // together with the effect block.
            Boolean loginSuccess = ((LoginUiState) uiState.getValue()).loginSuccess;
            composer.startReplaceGroup(1268374892);
            // The effect block is rebuilt when onLoginSuccess changed ((dirty & 0xe) == 4) or when
            // uiState is a different State object. Both are captured by LoginSuccessEffect, so an
            // old block would hold an old callback. The non-short-circuit | makes composer.changed
            // run on every pass, which keeps its slot in step.
            boolean effectChanged = (dirtyWithDefaults & 0xe) == 4 | composer.changed(uiState);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new LoginSuccessEffect(onLoginSuccess, uiState, null);
                composer.updateRememberedValue(effect);
            }
            Function2 effectBlock = (Function2) effect;
            composer.endReplaceGroup();
            I.d_2.e(composer, effectBlock, loginSuccess);
            Modifier.Companion modifier = Modifier.Companion;
            // The screen column's modifier starts from the fill-max-size element. The background
            // call then uses the color scheme's n field and app.graphics.L_2.a.
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            ProvidableCompositionLocal colorSchemeLocal = F.G_2.a;
            Modifier backgroundModifier = androidx.compose.foundation.a_2.b(fillMaxSize,
                    ((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)).n, app.graphics.L_2.a);
            // screenPadding (32) is used twice: as the first padding value of the column modifier,
            // and as the last spacer before the column closes.
            float screenPadding = 32;
            Modifier columnModifier = a.a_2.M(
                    androidx.compose.foundation.layout.b_2.g(backgroundModifier, screenPadding, 0.0F, 2),
                    a.a_2.G(composer));
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = U.b_2.p;
            // The column's measure policy is built from arrangement r.k_2.e and the horizontal
            // alignment U.b_2.p.
            androidx.compose.foundation.layout.ColumnMeasurePolicy columnPolicy = r.r_2.a(r.k_2.e, centerHorizontally, composer, 54);
            // The key hash, the current locals and the materialized modifier are captured before
            // the node starts. They are written into the node after it has been created or reused.
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = U.a_2.d(composer, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = s0.i_2.b;
            // startReusableNode must pair with the endNode at the end of this branch. A node is
            // created only while inserting; on later compositions the existing node is reused and
            // the setters below update it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = s0.i_2.e;
            I.d_2.R(composer, setMeasurePolicy, columnPolicy);
            kotlin.jvm.functions.Function2 setLocals = s0.i_2.d;
            I.d_2.R(composer, setLocals, columnLocals);
            kotlin.jvm.functions.Function2 setKeyHash = s0.i_2.f;
            // The compound key hash is written only on insert, or when it differs from the
            // remembered value. This avoids a write on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                B.j_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = s0.i_2.c;
            I.d_2.R(composer, setModifier, columnMaterialized);
            long accent = AppColors.accent;
            // The two title texts both use size 36 but differ in color (accent and b0.u_2.c) and
            // in weight (FontWeight.j and FontWeight.f).
            N0_2.b("UnblockMe", null, accent, a.a_2.u(36), null, androidx.compose.ui.text.font.FontWeight.j, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 200070, 0, 131026);
            long textColor = b0.u_2.c;
            N0_2.b("VPN", null, textColor, a.a_2.u(36), null, androidx.compose.ui.text.font.FontWeight.f, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 200070, 0, 131026);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 48));
            // The heading is 'Create Account' while isSignUpMode is true and 'Sign In' otherwise,
            // and it is re-read on each recomposition.
            N0_2.b(((LoginUiState) uiState.getValue()).isSignUpMode ? "Create Account" : "Sign In", null, textColor,
                    a.a_2.u(24), null, androidx.compose.ui.text.font.FontWeight.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    200064, 0, 131026);
            float sectionSpacing = 24;
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionSpacing));
            // This replace group wraps the optional error card. The card's slots can then come and
            // go as errorMessage changes without shifting the slots that follow. The email field
            // and the remember-me row use the same pattern.
            composer.startReplaceGroup(237953659);
            // The error card and the spacer of 16 after it are composed only while errorMessage is
            // non-null. Inside the card, StateContentLambda variant 2 reads the same uiState.
            if (((LoginUiState) uiState.getValue()).errorMessage != null) {
                androidx.compose.material3.CardColors errorCardColors = w0_2.g(((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)).y, composer, 0);
                w0_2.b(androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), null, errorCardColors, null, null,
                        Q.f_2.b(1599121993, new StateContentLambda(uiState, 2), composer), composer, 196614, 26);
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 16));
            }
            composer.endReplaceGroup();
            String username = ((LoginUiState) uiState.getValue()).username;
            composer.startReplaceGroup(237975222);
            // Each input callback is a bound reference to a view-model method. It is rebuilt only
            // when the view model instance changes, so the field receives the same function object
            // across recompositions. The last integer is 12 here and 13, 14 and 15 for the later
            // references.
            boolean usernameCallbackChanged = composer.changedInstance(currentViewModel);
            Object usernameCallback = composer.rememberedValue();
            if (usernameCallbackChanged || usernameCallback == empty) {
                usernameCallback = new Function1Reference(1, currentViewModel, LoginViewModel.class,
                        "onUsernameChange", "onUsernameChange(Ljava/lang/String;)V", 0, 12);
                composer.updateRememberedValue(usernameCallback);
            }
            P3.i_2 onUsernameChange = (P3.i_2) usernameCallback;
            composer.endReplaceGroup();
            Modifier usernameModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
            g0 textFieldDefaults = g0.a;
            // The same color call is repeated for the username, email and password fields. It
            // passes textColor twice, accent in four positions and the scheme's A field in one
            // position.
            TextFieldColors usernameColors = g0.c(textColor, textColor, 0L, 0L, accent, accent,
                    ((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)).A, accent, composer, 2139088636);
            // Keyboard options differ per field: y.P_2(0, 6, 119) for username, (6, 6, 115) for
            // email and (7, 7, 115) for password.
            y.P_2 usernameKeyboardOptions = new y.P_2(0, 6, 119);
            float fieldSpacing = 12;
            // fieldSpacing (12) also serves as the corner value passed to x.e_2.a for all three
            // fields and for the submit button.
            x.d_2 usernameShape = x.e_2.a(fieldSpacing);
            n0_2.a(username, (Function1) onUsernameChange, usernameModifier, false, false, null,
                    LoginComposableSingletons.usernameLabel, null, null, null, null, null, null, false, null,
                    usernameKeyboardOptions, null, true, 0, 0, null, usernameShape, usernameColors, composer, 1573248,
                    12779520, 0, 1933240);
            // A spacer of 12 follows the username field. In sign-in mode the password field comes
            // straight after it.
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, fieldSpacing));
            composer.startReplaceGroup(237999856);
            // The email field, its remembered callback and its spacer all live inside this group
            // and are composed only in sign-up mode. Switching modes therefore leaves the password
            // field's slots where they were.
            if (((LoginUiState) uiState.getValue()).isSignUpMode) {
                String email = ((LoginUiState) uiState.getValue()).email;
                composer.startReplaceGroup(238002931);
                boolean emailCallbackChanged = composer.changedInstance(currentViewModel);
                Object emailCallback = composer.rememberedValue();
                if (emailCallbackChanged || emailCallback == empty) {
                    emailCallback = new Function1Reference(1, currentViewModel, LoginViewModel.class, "onEmailChange",
                            "onEmailChange(Ljava/lang/String;)V", 0, 13);
                    composer.updateRememberedValue(emailCallback);
                }
                P3.i_2 onEmailChange = (P3.i_2) emailCallback;
                composer.endReplaceGroup();
                Modifier emailModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
                TextFieldColors emailColors = g0.c(textColor, textColor, 0L, 0L, accent, accent,
                        ((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)).A, accent, composer, 2139088636);
                y.P_2 emailKeyboardOptions = new y.P_2(6, 6, 115);
                x.d_2 emailShape = x.e_2.a(fieldSpacing);
                n0_2.a(email, (Function1) onEmailChange, emailModifier, false, false, null,
                        LoginComposableSingletons.emailLabel, null, null, null, null, null, null, false, null,
                        emailKeyboardOptions, null, true, 0, 0, null, emailShape, emailColors, composer, 1573248,
                        12779520, 0, 1933240);
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, fieldSpacing));
            }
            composer.endReplaceGroup();
            // The password field is composed in both modes. Its value, like the others, is re-read
            // from the current state.
            String password = ((LoginUiState) uiState.getValue()).password;
            composer.startReplaceGroup(238033974);
            boolean passwordCallbackChanged = composer.changedInstance(currentViewModel);
            Object passwordCallback = composer.rememberedValue();
            if (passwordCallbackChanged || passwordCallback == empty) {
                passwordCallback = new Function1Reference(1, currentViewModel, LoginViewModel.class,
                        "onPasswordChange", "onPasswordChange(Ljava/lang/String;)V", 0, 14);
                composer.updateRememberedValue(passwordCallback);
            }
            P3.i_2 onPasswordChange = (P3.i_2) passwordCallback;
            composer.endReplaceGroup();
            Modifier passwordModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
            // While passwordVisible holds true, H0.I_2.d is used. Otherwise a new H0.u_2 is
            // created on each composition. The trailing slot of the field receives
            // StateToggleLambda over the same passwordVisible state.
            H0.J_2 visualTransformation = ((Boolean) passwordVisible.getValue()).booleanValue() ? H0.I_2.d
                    : new H0.u_2();
            TextFieldColors passwordColors = g0.c(textColor, textColor, 0L, 0L, accent, accent,
                    ((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)).A, accent, composer, 2139088636);
            y.P_2 passwordKeyboardOptions = new y.P_2(7, 7, 115);
            composer.startReplaceGroup(238076273);
            // onDone is a ViewModelCallback(24, ...) over the view model, remembered against its
            // instance. It is handed only to the password field, inside y.O_2(62, onDone).
            boolean doneActionChanged = composer.changedInstance(currentViewModel);
            Object doneAction = composer.rememberedValue();
            if (doneActionChanged || doneAction == empty) {
                doneAction = new ViewModelCallback(24, currentViewModel);
                composer.updateRememberedValue(doneAction);
            }
            Function1 onDone = (Function1) doneAction;
            composer.endReplaceGroup();
            y.O_2 passwordKeyboardActions = new y.O_2(62, onDone);
            x.d_2 passwordShape = x.e_2.a(fieldSpacing);
            n0_2.a(password, (Function1) onPasswordChange, passwordModifier, false, false, null,
                    LoginComposableSingletons.passwordLabel, null, null,
                    Q.f_2.b(-1783474646, new StateToggleLambda(passwordVisible, 2), composer), null, null, null, false,
                    visualTransformation, passwordKeyboardOptions, passwordKeyboardActions, true, 0, 0, null,
                    passwordShape, passwordColors, composer, 806879616, 12779520, 0, 1850808);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 8));
            composer.startReplaceGroup(238082162);
            // The remember-me row is the reverse case of the email field: it is composed only when
            // isSignUpMode is false.
            if (!((LoginUiState) uiState.getValue()).isSignUpMode) {
                // The row fills the width, uses the vertical alignment U.b_2.n, and is emitted as
                // its own node with the same create-or-reuse steps as the column. Its endNode
                // comes after the 'Remember Me' text.
                Modifier rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
                androidx.compose.ui.Alignment.Vertical centerVertically = U.b_2.n;
                androidx.compose.foundation.layout.RowMeasurePolicy rowPolicy = r.J_2.a(r.k_2.a, centerVertically, composer, 48);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = U.a_2.d(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                I.d_2.R(composer, setMeasurePolicy, rowPolicy);
                I.d_2.R(composer, setLocals, rowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                    B.j_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                I.d_2.R(composer, setModifier, rowMaterialized);
                boolean rememberMe = ((LoginUiState) uiState.getValue()).rememberMe;
                composer.startReplaceGroup(256797495);
                boolean rememberMeCallbackChanged = composer.changedInstance(currentViewModel);
                Object rememberMeCallback = composer.rememberedValue();
                if (rememberMeCallbackChanged || rememberMeCallback == empty) {
                    rememberMeCallback = new Function1Reference(1, currentViewModel, LoginViewModel.class,
                            "onRememberMeChange", "onRememberMeChange(Z)V", 0, 15);
                    composer.updateRememberedValue(rememberMeCallback);
                }
                P3.i_2 rememberMeReference = (P3.i_2) rememberMeCallback;
                composer.endReplaceGroup();
                Function1 onRememberMeChange = (Function1) rememberMeReference;
                long checkmarkColor = b0.u_2.b;
                long inactiveColor = b0.u_2.g;
                androidx.compose.material3.ColorScheme colorScheme = (androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal);
                // colorScheme.P caches the default checkbox colors. The first composition with a
                // given scheme builds them from the scheme's tokens and stores them back, and
                // later compositions reuse the stored object.
                androidx.compose.material3.CheckboxColors defaultColors = colorScheme.P;
                if (defaultColors == null) {
                    long clearColor;
                    int checkedToken;
                    int disabledToken;
                    // checkedToken and disabledToken are each reused in several positions. Five
                    // positions pass a scheme color through b0.u_2.b with 0.38F.
                    defaultColors = new androidx.compose.material3.CheckboxColors(F.G_2.c(colorScheme, H.a_2.d), clearColor = b0.u_2.f,
                            F.G_2.c(colorScheme, checkedToken = H.a_2.b), clearColor,
                            b0.u_2.b(0.38F, F.G_2.c(colorScheme, disabledToken = H.a_2.c)), clearColor,
                            b0.u_2.b(0.38F, F.G_2.c(colorScheme, disabledToken)), F.G_2.c(colorScheme, checkedToken),
                            F.G_2.c(colorScheme, H.a_2.f), b0.u_2.b(0.38F, F.G_2.c(colorScheme, disabledToken)),
                            b0.u_2.b(0.38F, F.G_2.c(colorScheme, H.a_2.e)),
                            b0.u_2.b(0.38F, F.G_2.c(colorScheme, disabledToken)));
                    colorScheme.P = defaultColors;
                }
                // 16L is the unspecified color: fall back to the default colors
                long clearColor = b0.u_2.f;
                // Each color takes the explicit value unless it equals 16L, in which case the
                // cached default's matching field is used. Example: accent is not 16L, so
                // checkedBox and checkedBorder both become accent, while uncheckedBox and
                // disabledUncheckedBox take clearColor unless it is 16L.
                long checkedCheckmark = checkmarkColor == 16L ? defaultColors.a : checkmarkColor;
                long uncheckedCheckmark;
                if (clearColor != 16L) {
                    uncheckedCheckmark = clearColor;
                } else {
                    uncheckedCheckmark = defaultColors.b;
                }
                long checkedBox = accent != 16L ? accent : defaultColors.c;
                long uncheckedBox = clearColor != 16L ? clearColor : defaultColors.d;
                long disabledCheckedBox = inactiveColor != 16L ? inactiveColor : defaultColors.e;
                long disabledUncheckedBox = clearColor != 16L ? clearColor : defaultColors.f;
                long disabledIndeterminateBox = inactiveColor != 16L ? inactiveColor : defaultColors.g;
                long checkedBorder = accent != 16L ? accent : defaultColors.h;
                long uncheckedBorder = inactiveColor != 16L ? inactiveColor : defaultColors.i;
                long disabledBorder = inactiveColor != 16L ? inactiveColor : defaultColors.j;
                long disabledUncheckedBorder = inactiveColor != 16L ? inactiveColor : defaultColors.k;
                // The condition is written the other way round here, but the rule is the same:
                // inactiveColor is used unless it equals 16L.
                long disabledIndeterminateBorder = inactiveColor == 16L ? defaultColors.l : inactiveColor;
                // The checkbox gets rememberMe from the state and the remembered
                // onRememberMeChange reference. A new CheckboxColors holding the twelve resolved
                // colors is built on every composition.
                F.D.a(rememberMe, onRememberMeChange, null, false,
                        new androidx.compose.material3.CheckboxColors(checkedCheckmark, uncheckedCheckmark, checkedBox, uncheckedBox, disabledCheckedBox,
                                disabledUncheckedBox, disabledIndeterminateBox, checkedBorder, uncheckedBorder,
                                disabledBorder, disabledUncheckedBorder, disabledIndeterminateBorder),
                        null, composer, 0);
                // The label sits in the same row after the checkbox. The endNode that follows
                // closes the row node opened above.
                N0_2.b("Remember Me", null, textColor, a.a_2.u(14), null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 3462, 0, 131058);
                composer.endNode();
            }
            composer.endReplaceGroup();
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionSpacing));
            // submit is bound as a no-argument reference and remembered against the view model,
            // like the input callbacks.
            composer.startReplaceGroup(238107436);
            boolean submitChanged = composer.changedInstance(currentViewModel);
            Object submitCallback = composer.rememberedValue();
            if (submitChanged || submitCallback == empty) {
                submitCallback = new LoginActionReference(0, currentViewModel, LoginViewModel.class, "submit",
                        "submit()V", 0, 1);
                composer.updateRememberedValue(submitCallback);
            }
            P3.i_2 submitReference = (P3.i_2) submitCallback;
            composer.endReplaceGroup();
            Modifier buttonModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), 52);
            // The enabled flag passed with submit is false while isLoading is true, so the control
            // cannot be used again until loading ends.
            boolean buttonEnabled = !((LoginUiState) uiState.getValue()).isLoading;
            androidx.compose.foundation.layout.PaddingValues buttonPadding = F.j_2.a;
            androidx.compose.material3.ButtonColors buttonColors = F.j_2.a(accent, b0.u_2.b, composer, 12);
            x.d_2 buttonShape = x.e_2.a(fieldSpacing);
            // The control's content is StateContentLambda variant 3 over the same uiState, so its
            // label can follow the loading and mode fields.
            w0_2.a((Function0) submitReference, buttonModifier, buttonEnabled, buttonShape, buttonColors, null, null,
                    null, null, Q.f_2.b(-35654868, new StateContentLambda(uiState, 3), composer), composer, 805306416,
                    480);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 16));
            composer.startReplaceGroup(238137970);
            // toggleSignUp is bound the same way as submit, and the control that calls it shows
            // StateContentLambda variant 1.
            boolean toggleChanged = composer.changedInstance(currentViewModel);
            Object toggleCallback = composer.rememberedValue();
            if (toggleChanged || toggleCallback == empty) {
                toggleCallback = new LoginActionReference(0, currentViewModel, LoginViewModel.class, "toggleSignUp",
                        "toggleSignUp()V", 0, 0);
                composer.updateRememberedValue(toggleCallback);
            }
            P3.i_2 toggleReference = (P3.i_2) toggleCallback;
            composer.endReplaceGroup();
            w0_2.f((Function0) toggleReference, null, false, null, null, null, null, null, null,
                    Q.f_2.b(1941748025, new StateContentLambda(uiState, 1), composer), composer, 805306368);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, screenPadding));
            // This closes the column node started before the titles. At this point every node
            // opened in this branch has been closed.
            composer.endNode();
        }
        // The restart lambda keeps onLoginSuccess, the view model in use, the original changed
        // bits and tag 1, so the screen can be re-run by itself.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRestartLambda(onLoginSuccess, currentViewModel, changed, 1));
        }
    }

    /**
     * Walks the modifier node chain of layoutNode and returns a z0.m_2 for the first SemanticsModifierNode found.
     * Throws if there is none, or if layoutNode.getCollapsedSemantics$ui_release() is null.
     */
    public static final z0.m_2 findFirstNode(androidx.compose.ui.node.LayoutNode layoutNode, boolean forBodyContent) {
        // The walk starts at layoutNode.y.f. When bit 8 is clear in that node's g field, no node
        // is visited, found stays null, and the null check below throws.
        androidx.compose.ui.Modifier.Node node = (androidx.compose.ui.Modifier.Node) layoutNode.y.f;
        int aggregateMask = node.g & 8;
        androidx.compose.ui.Modifier.Node found = null;
        if (aggregateMask != 0) {
            // The loop is labeled so that a match found deep inside a delegate chain can leave
            // both loops at once.
            search: for (; node != null; node = node.i) {
                if ((node.f & 8) != 0) {
                    androidx.compose.ui.Modifier.Node current = node;
                    // stack is created only when one node has two or more delegates with bit 8
                    // set. It starts with room for 16 entries.
                    K.d_2 stack = null;
                    while (current != null) {
                        if (current instanceof SemanticsModifierNode) {
                            found = current;
                            break search;
                        }
                        // A node that is not a SemanticsModifierNode but has bit 8 in f and is a
                        // DelegatingNode is opened. Its delegates are scanned from r along i.
                        if ((current.f & 8) != 0 && current instanceof androidx.compose.ui.node.DelegatingNode) {
                            androidx.compose.ui.Modifier.Node delegate = ((androidx.compose.ui.node.DelegatingNode) current).r;
                            int matchCount = 0;
                            for (; delegate != null; delegate = delegate.i) {
                                if ((delegate.f & 8) != 0) {
                                    // The first delegate with bit 8 becomes current directly. From
                                    // the second match on, the first match and each later match
                                    // are pushed to stack and current is cleared. Example:
                                    // delegates A, B, C with only A and C matching: A becomes
                                    // current, then C pushes A and C, so matchCount is 2.
                                    if (++matchCount == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new K.d_2(new androidx.compose.ui.Modifier.Node[16]);
                                        }
                                        if (current != null) {
                                            stack.b(current);
                                            current = null;
                                        }
                                        stack.b(delegate);
                                    }
                                }
                            }
                            // With exactly one match, continue re-checks that delegate in the
                            // while loop without using stack. With zero or several matches, the
                            // next candidate comes from stack.
                            if (matchCount == 1) {
                                continue;
                            }
                        }
                        // s0.f_2.f(stack) supplies the next candidate, and the while loop ends
                        // once it yields null.
                        current = s0.f_2.f(stack);
                    }
                }
                // The outer walk stops as soon as a node's g field lacks bit 8, so nodes after
                // that point are never visited.
                if ((node.g & 8) == 0) {
                    break;
                }
            }
        }
        // Throws when no SemanticsModifierNode was found, so callers must only use this on nodes known to hold one.
        Intrinsics.checkNotNull(found);
        // The result wraps found's d node, not found itself, together with the flag, the layout
        // node and its collapsed semantics.
        androidx.compose.ui.Modifier.Node foundNode = ((androidx.compose.ui.Modifier.Node) (SemanticsModifierNode) found).d;
        z0.i_2 configuration = layoutNode.getCollapsedSemantics$ui_release();
        // A null collapsed semantics configuration also throws, even when a semantics node was
        // found.
        Intrinsics.checkNotNull(configuration);
        return new z0.m_2(foundNode, forBodyContent, layoutNode, configuration);
    }

    /**
     * Lays out a row holding an icon, a title over a description, and a trailing icon. Bit 8 of
     * defaults marks tint as omitted, in which case AppColors.accent is used. onClick is passed
     * into the row's modifier chain.
     */
    public static final void SettingRow(androidx.compose.ui.graphics.vector.ImageVector icon, String title, String description, long tint, Function0 onClick,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(2044725412);
        int dirty;
        // Each parameter owns three bits of changed: icon bits 1-3, title 4-6, description 7-9,
        // tint 10-12 and onClick 13-15. For each unknown slot, a change sets the higher code (4,
        // 32, 256, 2048 or 16384) and no change sets the lower one.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(description) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            int tintBits;
            // An omitted tint is always reported as unchanged (1024), because its value is settled
            // in the defaults block below.
            if ((defaults & 8) == 0 && composer.changed(tint)) {
                tintBits = 2048;
            } else {
                tintBits = 1024;
            }
            dirty |= tintBits;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // 0x2493 selects bit 0 plus the 'same' bit of all five parameters, and 9362 is that mask
        // without bit 0. Example: dirty = 2 + 16 + 128 + 1024 + 8192 = 9362, so with a skipping
        // composer the body is skipped.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // On a rerun with valid defaults, the defaults block is skipped and tint keeps the
            // value it was called with. If tint was omitted, its change bits are still cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else if ((defaults & 8) != 0) {
                // An omitted tint becomes AppColors.accent. Clearing 0x1c00 keeps the icon call
                // below from reading stale change bits for it.
                tint = AppColors.accent;
                dirty &= ~0x1c00;
            }
            composer.endDefaults();
            Modifier.Companion modifier = Modifier.Companion;
            // b_2.e with 16 wraps the a_2.e result that carries onClick, which in turn wraps the
            // full-width modifier. The padding is therefore the outermost of the three.
            Modifier rowModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0F), false, null, onClick, 7), 16);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spaceBetween = r.k_2.g;
            androidx.compose.ui.Alignment.Vertical centerVertically = U.b_2.n;
            // The outer row uses arrangement r.k_2.g with vertical alignment U.b_2.n. It holds the
            // leading group first and the trailing icon last.
            androidx.compose.foundation.layout.RowMeasurePolicy rowPolicy = r.J_2.a(spaceBetween, centerVertically, composer, 54);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = U.a_2.d(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = s0.i_2.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = s0.i_2.e;
            I.d_2.R(composer, setMeasurePolicy, rowPolicy);
            kotlin.jvm.functions.Function2 setLocals = s0.i_2.d;
            I.d_2.R(composer, setLocals, rowLocals);
            kotlin.jvm.functions.Function2 setKeyHash = s0.i_2.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                B.j_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = s0.i_2.c;
            I.d_2.R(composer, setModifier, rowMaterialized);
            // Three nodes end up open at once: the outer row, this leading row, and the text
            // column inside it. They close in reverse order through the two endNode calls after
            // the description and the last endNode.
            Modifier leadingModifier = androidx.compose.foundation.layout.RowScope.a();
            androidx.compose.foundation.layout.RowMeasurePolicy leadingPolicy = r.J_2.a(r.k_2.a, centerVertically, composer, 48);
            int leadingKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap leadingLocals = composer.getCurrentCompositionLocalMap();
            Modifier leadingMaterialized = U.a_2.d(composer, leadingModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            I.d_2.R(composer, setMeasurePolicy, leadingPolicy);
            I.d_2.R(composer, setLocals, leadingLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), leadingKeyHash)) {
                B.j_2.s(leadingKeyHash, composer, leadingKeyHash, setKeyHash);
            }
            I.d_2.R(composer, setModifier, leadingMaterialized);
            // icon's bits (0xe) and tint's bits (0x1c00) are already in the same positions as in
            // this method's own mask, so they are forwarded unshifted. 0x1b0 fills the two slots
            // between them.
            F.Y_2.a(icon, null, androidx.compose.foundation.layout.c_2.i(modifier, 20), tint, composer,
                    dirty & 0xe | 0x1b0 | dirty & 0x1c00, 0);
            // A fixed gap of 12 separates the icon from the text column.
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.l(12));
            // The text column has no modifier of its own and uses arrangement r.k_2.c with
            // alignment U.b_2.o.
            androidx.compose.foundation.layout.ColumnMeasurePolicy textColumnPolicy = r.r_2.a(r.k_2.c, U.b_2.o, composer, 0);
            int textColumnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier textColumnMaterialized = U.a_2.d(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            I.d_2.R(composer, setMeasurePolicy, textColumnPolicy);
            I.d_2.R(composer, setLocals, textColumnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textColumnKeyHash)) {
                B.j_2.s(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash);
            }
            I.d_2.R(composer, setModifier, textColumnMaterialized);
            // The title's bits 4-6 are shifted down by 3 into the first-argument slot (bits 1-3),
            // and 0xd80 sets the remaining slots.
            N0_2.b(title, null, b0.u_2.c, a.a_2.u(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, dirty >> 3 & 0xe | 0xd80, 0, 131058);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 2));
            long secondaryText = AppColors.secondaryText;
            // The description's bits 7-9 are shifted down by 6 into the first-argument slot in the
            // same way. The text uses AppColors.secondaryText at size 12.
            N0_2.b(description, null, secondaryText, a.a_2.u(12), null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, dirty >> 6 & 0xe | 0xc00, 0, 131058);
            // These two endNode calls close the text column and then the leading row, so the
            // trailing icon is added to the outer row.
            composer.endNode();
            composer.endNode();
            // The trailing icon comes from z4.l_2.w() at size 18 in secondaryText color. Its flags
            // do not depend on this method's parameters.
            F.Y_2.a(z4.l_2.w(), null, androidx.compose.foundation.layout.c_2.i(modifier, 18), secondaryText,
                    composer, 432, 0);
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda stores every parameter plus the original changed and defaults
            // values, so the row can be re-run by itself.
            scope.updateScope(new SettingRowRestartLambda(icon, title, description, tint, onClick, changed, defaults));
        }
    }

    /**
     * Settings page. It resolves VpnSettingsViewModel the same way LoginScreen resolves its view
     * model. It reads three device values (battery optimization exemption, notification permission
     * and app version) into remembered slots. It runs a lifecycle-bound effect that receives the
     * two boolean states, then lays out a top bar over four headed cards. onBack must be non-null
     * and reaches the screen only through the navigation icon.
     */
    public static final void SettingsScreen(Function0 onBack, VpnSettingsViewModel viewModel, Composer composer,
            int changed) {
        Intrinsics.checkNotNullParameter(onBack, "onBack");
        composer.startRestartGroup(-1040716278);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        VpnSettingsViewModel currentViewModel;
        // When viewModel's bits are unknown they are forced to 'same' (0x10), as in LoginScreen,
        // and the skip test is the same 0x13 == 18 check.
        if ((((changed & 0x30) == 0 ? dirty | 0x10 : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            currentViewModel = viewModel;
        } else {
            composer.startDefaults();
            VpnSettingsViewModel resolvedViewModel;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedViewModel = viewModel;
            } else {
                // Default view model, resolved from the current ViewModelStoreOwner
                composer.startReplaceableGroup(1890788296);
                // An IllegalStateException is thrown when r1.a_2.a finds no owner, exactly as in
                // LoginScreen.
                ViewModelStoreOwner owner = r1.a_2.a(composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                androidx.lifecycle.ViewModelProvider.Factory factory = k0.d_2.t(owner, composer);
                composer.startReplaceableGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel created = d3.g_2.W(VpnSettingsViewModel.class, owner, factory, extras, composer);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                resolvedViewModel = (VpnSettingsViewModel) created;
            }
            composer.endDefaults();
            State settingsState = I.d_2.u(resolvedViewModel.uiState, composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.compose.ui.platform.ClipboardManager platformService = (androidx.compose.ui.platform.ClipboardManager) composer.consume(f0_2.d);
            androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) composer.consume(o1.a_2.a);
            composer.startReplaceGroup(-852922945);
            // Each of the three device values is remembered against context. It is computed on the
            // first composition or when context changes, not on every recomposition.
            boolean batteryContextChanged = composer.changed(context);
            Object batteryValue = composer.rememberedValue();
            java.lang.Object empty = I.l_2.a;
            java.lang.Object policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
            if (batteryContextChanged || batteryValue == empty) {
                // A null PowerManager counts as not ignoring battery optimizations, so the state
                // starts false.
                PowerManager powerManager = context.getSystemService(PowerManager.class);
                batteryValue = I.d_2.K(powerManager != null
                        && powerManager.isIgnoringBatteryOptimizations(context.getPackageName()), policy);
                composer.updateRememberedValue(batteryValue);
            }
            State batteryOptimizationIgnored = (State) batteryValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-852919048);
            boolean notificationContextChanged = composer.changed(context);
            Object notificationsValue = composer.rememberedValue();
            if (notificationContextChanged || notificationsValue == empty) {
                // The notification state starts from isNotificationsEnabled. This state and the
                // battery state are both passed to the lifecycle effect below.
                notificationsValue = I.d_2.K(isNotificationsEnabled(context), policy);
                composer.updateRememberedValue(notificationsValue);
            }
            State notificationsEnabled = (State) notificationsValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-852915474);
            boolean versionContextChanged = composer.changed(context);
            Object versionValue = composer.rememberedValue();
            if (versionContextChanged || versionValue == empty) {
                // The version text is versionName when that is non-null. Otherwise it is the
                // version code as a string, read through S0.a_2.b on API 28 and above and from the
                // versionCode field below that. Any exception, such as the package lookup failing,
                // gives 'Unknown'.
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    versionValue = packageInfo.versionName;
                    if (versionValue == null) {
                        versionValue = String.valueOf(Build.VERSION.SDK_INT >= 28 ? S0.a_2.b(packageInfo)
                                : packageInfo.versionCode);
                    }
                } catch (Exception e) {
                    versionValue = "Unknown";
                }
                composer.updateRememberedValue(versionValue);
            }
            String versionName = (String) versionValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-852904363);
            // The effect is rebuilt when either state object, the context or the lifecycle owner
            // changes. The non-short-circuit | runs every changed check, which keeps their slots
            // in step.
            boolean effectChanged = composer.changed(batteryOptimizationIgnored) | composer.changedInstance(context)
                    | composer.changed(notificationsEnabled) | composer.changedInstance(lifecycleOwner);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                LifecycleEffectLambda lifecycleEffect = new LifecycleEffectLambda(lifecycleOwner, context,
                        batteryOptimizationIgnored, notificationsEnabled, 2);
                composer.updateRememberedValue(lifecycleEffect);
                effect = lifecycleEffect;
            }
            Function1 effectBlock = (Function1) effect;
            composer.endReplaceGroup();
            // I.d_2.d receives lifecycleOwner and context as well as the effect block.
            I.d_2.d(lifecycleOwner, context, effectBlock, composer);
            Modifier.Companion modifier = Modifier.Companion;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            ProvidableCompositionLocal colorSchemeLocal = F.G_2.a;
            Modifier backgroundModifier = androidx.compose.foundation.a_2.b(fillMaxSize,
                    ((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)).n, app.graphics.L_2.a);
            androidx.compose.foundation.layout.Arrangement.Vertical top = r.k_2.c;
            androidx.compose.ui.Alignment.Horizontal start = U.b_2.o;
            // The outer column uses top arrangement and start alignment over the full-size
            // background modifier. It holds the top bar and then the scrolling content column.
            androidx.compose.foundation.layout.ColumnMeasurePolicy screenPolicy = r.r_2.a(top, start, composer, 0);
            int screenKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap screenLocals = composer.getCurrentCompositionLocalMap();
            Modifier screenMaterialized = U.a_2.d(composer, backgroundModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = s0.i_2.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = s0.i_2.e;
            I.d_2.R(composer, setMeasurePolicy, screenPolicy);
            kotlin.jvm.functions.Function2 setLocals = s0.i_2.d;
            I.d_2.R(composer, setLocals, screenLocals);
            kotlin.jvm.functions.Function2 setKeyHash = s0.i_2.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), screenKeyHash)) {
                B.j_2.s(screenKeyHash, composer, screenKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = s0.i_2.c;
            I.d_2.R(composer, setModifier, screenMaterialized);
            androidx.compose.runtime.internal.ComposableLambdaImpl topBarTitle = ComposableSingletons.topBarTitle;
            // The navigation icon is PlaceholderLambda over onBack with tag 1.
            androidx.compose.runtime.internal.ComposableLambdaImpl navigationIcon = Q.f_2.b(1630656890, new PlaceholderLambda(onBack, 1), composer);
            float topBarHeight = U0_2.a;
            // The bar colors come from U0_2.a with the scheme's n field, the same field the
            // background uses.
            F.h_2.b(topBarTitle, null, navigationIcon, null, 0.0F, null,
                    U0_2.a(((androidx.compose.material3.ColorScheme) composer.consume(colorSchemeLocal)).n, composer), composer, 390);
            // The inner content column applies a.a_2.M with a.a_2.G over fillMaxSize, then padding
            // 16. It nests inside the outer column, so two endNode calls close the screen.
            Modifier contentModifier = androidx.compose.foundation.layout.b_2.e(
                    a.a_2.M(fillMaxSize, a.a_2.G(composer)), 16);
            androidx.compose.foundation.layout.ColumnMeasurePolicy contentPolicy = r.r_2.a(top, start, composer, 0);
            int contentKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = U.a_2.d(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            I.d_2.R(composer, setMeasurePolicy, contentPolicy);
            I.d_2.R(composer, setLocals, contentLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentKeyHash)) {
                B.j_2.s(contentKeyHash, composer, contentKeyHash, setKeyHash);
            }
            I.d_2.R(composer, setModifier, contentMaterialized);
            long accent = AppColors.accent;
            long protocolHeaderSize = a.a_2.u(14);
            androidx.compose.ui.text.font.FontWeight headerWeight = androidx.compose.ui.text.font.FontWeight.j;
            // Every section header uses size 14, FontWeight.j, the accent color, and a padding of
            // 8 set through b_2.h(..., 7). The same setup repeats for all four headers.
            float headerPadding = 8;
            N0_2.b("VPN Protocol",
                    androidx.compose.foundation.layout.b_2.h(modifier, 0.0F, 0.0F, 0.0F, headerPadding, 7), accent,
                    protocolHeaderSize, null, headerWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199734, 0, 131024);
            long cardBackground = AppColors.cardBackground;
            androidx.compose.material3.CardColors protocolCardColors = w0_2.g(cardBackground, composer, 0);
            float cardCorner = 12;
            // All cards share corner 12 and cardBackground colors. Each card's content lambda gets
            // only the data it needs: context for the protocol card, the view model and state for
            // privacy, and versionName for About.
            w0_2.b(null, x.e_2.a(cardCorner), protocolCardColors, null, null,
                    Q.f_2.b(-731856664, new SettingsCardContent(1, context), composer), composer, 196608, 25);
            float sectionSpacing = 24;
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionSpacing));
            composer.startReplaceGroup(-1375438835);
            composer.endReplaceGroup();
            long connectionHeaderSize = a.a_2.u(14);
            N0_2.b("Connection",
                    androidx.compose.foundation.layout.b_2.h(modifier, 0.0F, 0.0F, 0.0F, headerPadding, 7), accent,
                    connectionHeaderSize, null, headerWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199734, 0, 131024);
            androidx.compose.material3.CardColors connectionCardColors = w0_2.g(cardBackground, composer, 0);
            // ConnectionCardContent is the only card given the view model, the state, the context
            // and batteryOptimizationIgnored together.
            w0_2.b(null, x.e_2.a(cardCorner), connectionCardColors, null, null,
                    Q.f_2.b(802647775, new ConnectionCardContent(resolvedViewModel, settingsState, context,
                            batteryOptimizationIgnored), composer),
                    composer, 196608, 25);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionSpacing));
            long privacyHeaderSize = a.a_2.u(14);
            N0_2.b("Privacy & Performance",
                    androidx.compose.foundation.layout.b_2.h(modifier, 0.0F, 0.0F, 0.0F, headerPadding, 7), accent,
                    privacyHeaderSize, null, headerWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199734, 0, 131024);
            androidx.compose.material3.CardColors privacyCardColors = w0_2.g(cardBackground, composer, 0);
            // currentViewModel is assigned here, so the restart lambda at the end holds the
            // resolved view model. In the skip branch it keeps the passed one.
            currentViewModel = resolvedViewModel;
            w0_2.b(null, x.e_2.a(cardCorner), privacyCardColors, null, null,
                    Q.f_2.b(2068718560, new PrivacyCardContent(currentViewModel, settingsState), composer), composer,
                    196608, 25);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, sectionSpacing));
            long aboutHeaderSize = a.a_2.u(14);
            N0_2.b("About", androidx.compose.foundation.layout.b_2.h(modifier, 0.0F, 0.0F, 0.0F, headerPadding, 7),
                    accent, aboutHeaderSize, null, headerWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199734, 0, 131024);
            androidx.compose.material3.CardColors aboutCardColors = w0_2.g(cardBackground, composer, 0);
            w0_2.b(null, x.e_2.a(cardCorner), aboutCardColors, null, null,
                    Q.f_2.b(-960177951, new SettingsCardContent(2, versionName), composer), composer, 196608, 25);
            // A bottom spacer of 32 comes last. The two endNode calls then close the content
            // column and the outer column, in that order.
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 32));
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // This uses the same restart lambda class as LoginScreen, with tag 2 and the view
            // model in use.
            scope.updateScope(new ScreenRestartLambda(onBack, currentViewModel, changed, 2));
        }
    }

    public static final void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when context is not an
            // Activity.
            intent.setFlags(268435456);
            context.startActivity(intent);
        } catch (Throwable e) {
            p3.a_2.V(e);
        }
    }

    /**
     * On API 33 and above, enabled means the POST_NOTIFICATIONS check through R3.a_2.p returned 0,
     * the PackageManager.PERMISSION_GRANTED value. Below 33 there is no runtime permission, so the
     * NotificationManager's own enabled setting decides.
     */
    public static final boolean isNotificationsEnabled(Context context) {
        return Build.VERSION.SDK_INT >= 33 ? R3.a_2.p(context, "android.permission.POST_NOTIFICATIONS") == 0
                : new NotificationManagerCompat(context).mNotificationManager.areNotificationsEnabled();
    }

    /**
     * Looks up the navigator of class u1.i_2 from builder.f and builds a u1.j_2 for route and
     * content. Five of its fields are set to null, then destination.a() is appended to builder.h.
     * The nulls must be in place before a() is called, since a() builds the appended value.
     */
    public static void addDestination(t1.C_2 builder, String route, androidx.compose.runtime.internal.ComposableLambdaImpl content) {
        t1.N_2 navigatorProvider = builder.f;
        // getClass() serves as a null check: a null provider throws here, before any lookup.
        navigatorProvider.getClass();
        u1.i_2 navigator = (u1.i_2) navigatorProvider.b(t1.M_2.b(u1.i_2.class));
        u1.j_2 destination = new u1.j_2(navigator, route, content);
        destination.h = null;
        destination.i = null;
        destination.j = null;
        destination.k = null;
        destination.l = null;
        builder.h.add(destination.a());
    }

    /**
     * Same walk as findFirstNode, but only an SemanticsModifierNode whose U() returns true is accepted. Returns
     * null instead of throwing when none is found.
     */
    public static final SemanticsModifierNode findFocusableNode(androidx.compose.ui.node.LayoutNode layoutNode) {
        androidx.compose.ui.Modifier.Node node = (androidx.compose.ui.Modifier.Node) layoutNode.y.f;
        // The early exit works as in findFirstNode: when bit 8 is clear in the first node's g
        // field, found stays null and null is returned instead of throwing.
        int aggregateMask = node.g & 8;
        androidx.compose.ui.Modifier.Node found = null;
        if (aggregateMask != 0) {
            search: for (; node != null; node = node.i) {
                if ((node.f & 8) != 0) {
                    androidx.compose.ui.Modifier.Node current = node;
                    K.d_2 stack = null;
                    while (current != null) {
                        // An SemanticsModifierNode whose U() is false is not opened up as a delegating node. The
                        // walk moves straight to the next candidate.
                        if (current instanceof SemanticsModifierNode) {
                            if (((SemanticsModifierNode) current).U()) {
                                found = current;
                                break search;
                            }
                        } else if ((current.f & 8) != 0 && current instanceof androidx.compose.ui.node.DelegatingNode) {
                            // Delegates are expanded as in findFirstNode: the first match
                            // continues directly, and the second and later matches go through
                            // stack.
                            androidx.compose.ui.Modifier.Node delegate = ((androidx.compose.ui.node.DelegatingNode) current).r;
                            int matchCount = 0;
                            for (; delegate != null; delegate = delegate.i) {
                                if ((delegate.f & 8) != 0) {
                                    if (++matchCount == 1) {
                                        current = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new K.d_2(new androidx.compose.ui.Modifier.Node[16]);
                                        }
                                        if (current != null) {
                                            stack.b(current);
                                            current = null;
                                        }
                                        stack.b(delegate);
                                    }
                                }
                            }
                            if (matchCount == 1) {
                                continue;
                            }
                        }
                        current = s0.f_2.f(stack);
                    }
                }
                if ((node.g & 8) == 0) {
                    break;
                }
            }
        }
        // null means no node in the walk passed U(), so callers must check the result before use.
        return (SemanticsModifierNode) found;
    }

    /**
     * Opens the system app-details settings screen for this package. The data URI is
     * package:<packageName>, built with fromParts so the name is used as given and not parsed.
     */
    public static final void openAppSettings(Context context) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context.getPackageName(), null));
            // This uses the same FLAG_ACTIVITY_NEW_TASK flag and the same catch-all handling as
            // openUrl, so a missing settings activity does not reach the caller.
            intent.setFlags(268435456);
            context.startActivity(intent);
        } catch (Throwable e) {
            p3.a_2.V(e);
        }
    }
}
