/*
 * Draws one of two Compose bodies through the single three-argument method b, and the kind field
 * fixed by the constructor chooses which. With kind 0 it builds the account form: a logo and
 * headline, then a panel of fields, a checkbox row and buttons. Each of these reads a
 * WarmUpContinuation snapshot from uiState and sends edits and actions to a SignInViewModel. Any
 * other kind builds a card of status rows and two buttons whose actions are made from a Context.
 * In both bodies each view-model or Context action is rebuilt only when its inputs are reported
 * changed or nothing was stored yet, and each node opened with U() is closed by a later p(true).
 */
package app.ui.account;

import app.coroutine.i1_2;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import app.ads2.ActiveRequest;
import app.ads2.EmptyKey;
import app.ads2.IntObject;
import app.ads2.SlotMarker;
import app.ads2.TunnelSession;

import app.banner.RangeClamp;

import app.coroutine.HandleOpenUrl;
import app.coroutine.OfferwallCheckContinuation;

import app.home.PasswordToggleContent;

import app.settings.BatteryOptimizationAction;
import app.settings.SettingsCallbacks;
import app.settings.SettingsLinkAction;

import app.vpn.canvas.Dispatcher;

import callables.BoundFunction;

import callbacks.ViewModelAction;

import com.google.android.gms.internal.measurement.w1_2;
import com.alsazo.app.R;

import decor.BrandVisuals;

import fonts.FontWeights;

import functions.Factory;
import functions.StringCallback;

import i0.l0_2;
import i0.m0_2;
import i0.o0_2;
import i0.p2_2;
import i0.s1_2;
import i0.t2;
import i0.t_2;
import i0.u_2;

import l2.g0;

import lambdas.ComposableLambdas;

import layout.Arrangements;
import layout.ColumnHelper;
import layout.ColumnMeasure;
import layout.Gaps;
import layout.InsetValues;
import layout.RowHelper;

import material.BooleanContinuation2;

import modifiers.Alignments;
import modifiers.AnimatorKeys;
import modifiers.EnhancedPresenceReporter;
import modifiers.HorizontalAligner;
import modifiers.ModifierRoot;
import modifiers.VerticalAligner;

import nodes.NodeConstructor;
import nodes.NodeSetter;
import nodes.PreferenceFlow;
import nodes.Refreshed;

import references.ActionReference;

import sc.q_2;

import scroll.Scrolling;

import shapes.RoundedShapes;

import t.s_2;

import text.TextAlignment;

import theme.ColorPalette;

import tokens.ToggleTokens;

import transforms.NoTransformation;

import ui.UiHelpers;

import units.ImageLoader;

/**
 * Callers invoke b with a scope object, the composer and an int flag word. The constructor used
 * decides which body runs and how the shared fields below are cast.
 */
public final class SignInContent implements fd.f_2 {
    /**
     * The view-model constructor sets 0 and the Context constructor sets 1. b treats 0 as the form
     * and any other value as the status card.
     */
    public final int kind;
    /**
     * For kind 0 its value is cast to WarmUpContinuation and read again at each use. For kind 1
     * its value is cast to Boolean and drives the battery row.
     */
    public final TunnelSession uiState;
    /**
     * Holds a SignInViewModel for kind 0 or a Context for kind 1. Each constructor pairs the
     * matching type with its kind, which is what keeps the casts in b valid.
     */
    public final Object owner;
    /**
     * For kind 0 its Boolean chooses the password transformation and is handed to the toggle
     * content. For kind 1 the same field carries the notifications status Boolean.
     */
    public final TunnelSession passwordVisible;

    /**
     * Form variant: uiState supplies the form snapshot and passwordVisible the visibility flag
     * read while drawing the password field.
     */
    public SignInContent(TunnelSession tunnelSession, SignInViewModel signInViewModel, TunnelSession tunnelSession2) {
        this.kind = 0;
        this.uiState = tunnelSession;
        this.owner = signInViewModel;
        this.passwordVisible = tunnelSession2;
    }

    /**
     * Status-card variant: the Context builds the settings and battery actions, and both holders
     * are read as Boolean statuses.
     */
    public SignInContent(Context context, TunnelSession tunnelSession, TunnelSession tunnelSession2) {
        this.kind = 1;
        this.owner = context;
        this.uiState = tunnelSession;
        this.passwordVisible = tunnelSession2;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        q_2 unit = q_2.a;
        ModifierRoot modifier = ModifierRoot.a;
        TunnelSession uiState = this.uiState;
        TunnelSession passwordVisible = this.passwordVisible;
        Object owner = this.owner;
        // What composer.G() is compared against, to tell that no callback object has been stored
        // at that point yet.
        SlotMarker empty = EmptyKey.a;
        switch (kind) {
            case 0:
                {
                    // Sign-in / sign-up form
                    androidx.compose.foundation.layout.a_2 scope = (androidx.compose.foundation.layout.a_2) obj;
                    l0.q_2 composer = (l0.q_2) obj2;
                    int intValue = ((Number) obj3).intValue();
                    gd.l_2.f(scope, "$this$PremiumBackground");
                    // Flag example: with intValue 16, 16 & 0x11 is 16, so if composer.x() also
                    // returns true only composer.L() runs and nothing below is emitted. With 17 or
                    // 0 the test fails and the whole form is built.
                    if ((intValue & 0x11) == 16 && composer.x()) {
                        composer.L();
                    } else {
                        // The outer column's modifier wraps a scroll value obtained from the
                        // composer, together with the constants 22 and 28.
                        EnhancedPresenceReporter columnModifier = androidx.compose.foundation.layout.b_2.g(Scrolling.K(Gaps.h(androidx.compose.foundation.layout.c_2.c),
                                Scrolling.B(composer)), 22, 28);
                        HorizontalAligner centerHorizontally = Alignments.F;
                        t.d_2 centerArrangement = Arrangements.e;
                        SignInViewModel viewModel = (SignInViewModel) owner;
                        s_2 columnPolicy = ColumnHelper.a(centerArrangement, centerHorizontally, composer, 54);
                        // The hash P, the locals and the materialized modifier are all read before
                        // U(). After it they are applied in the setter order measure policy,
                        // locals, key hash, modifier. The panel column and the remember-me row
                        // repeat exactly this sequence.
                        int keyHash = composer.P;
                        ActiveRequest locals = composer.m();
                        EnhancedPresenceReporter materialized = AnimatorKeys.c(composer, columnModifier);
                        Refreshed.r.getClass();
                        NodeConstructor nodeConstructor = PreferenceFlow.b;
                        composer.U();
                        // composer.O decides between calling l with the shared constructor and
                        // calling d0. Either way the setters that follow apply to the current
                        // node, and the matching p(true) comes near the end of the branch.
                        if (composer.O) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.d0();
                        }
                        NodeSetter setMeasurePolicy = PreferenceFlow.f;
                        l0.d_2.R(setMeasurePolicy, columnPolicy, composer);
                        NodeSetter setLocals = PreferenceFlow.e;
                        l0.d_2.R(setLocals, locals, composer);
                        NodeSetter setKeyHash = PreferenceFlow.g;
                        // The key-hash setter runs only when O is set or gd.l_2.a(G(), keyHash) is
                        // false, so a later pass with an unchanged hash skips IntObject.n.
                        if (composer.O || !gd.l_2.a(composer.G(), keyHash)) {
                            IntObject.n(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = PreferenceFlow.d;
                        l0.d_2.R(setModifier, materialized, composer);
                        // The logo is sized 76 and followed by a 12-unit gap. smallGap is reused
                        // for every later 12-unit spacer and as the password field's corner
                        // radius.
                        BrandVisuals.AppLogo(androidx.compose.foundation.layout.c_2.i(modifier, 76), 0L, composer, 6, 2);
                        float smallGap = 12;
                        Gaps.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
                        long headlineColor = ColorPalette.headline;
                        // The fixed app title, drawn in the headline color at 28 sp with an em
                        // value of -0.6.
                        t2.b("AlsaZo", null, headlineColor, ImageLoader.sp(28), FontWeights.A, ImageLoader.em(-0.6), null, 0L, 0, false, 0, 0,
                                null, composer, 199686, 0, 130898);
                        String subtitle;
                        // The subtitle depends on signUp: true shows free_no_payment and false
                        // shows privacy_performance. Each branch wraps its lookup in its own Q key
                        // followed by p(false).
                        if (((WarmUpContinuation) uiState.getValue()).signUp) {
                            composer.Q(-631889064);
                            subtitle = RangeClamp.I(R.string.free_no_payment, composer);
                            composer.p(false);
                        } else {
                            composer.Q(-631803628);
                            subtitle = RangeClamp.I(R.string.privacy_performance, composer);
                            composer.p(false);
                        }
                        t2.b(subtitle, null, ColorPalette.subtle, ImageLoader.sp(13), null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer,
                                3072, 0, 130546);
                        // A 25-unit gap separates the header from the glass panel, and every form
                        // control up to the mode-switch button lives inside that panel.
                        Gaps.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 25));
                        EnhancedPresenceReporter formModifier = androidx.compose.foundation.layout.b_2.f(BrandVisuals.glassPanel(androidx.compose.foundation.layout.c_2.b(modifier,
                                1.0F), 20, false, 2), 18);
                        // The panel column is opened like the outer one, but with Arrangements.c,
                        // Alignments.E and flag 0. It stays open until the first of the two final
                        // p(true) calls.
                        s_2 formPolicy = ColumnHelper.a(Arrangements.c, Alignments.E, composer, 0);
                        int formKeyHash = composer.P;
                        ActiveRequest formLocals = composer.m();
                        EnhancedPresenceReporter formMaterialized = AnimatorKeys.c(composer, formModifier);
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.d0();
                        }
                        l0.d_2.R(setMeasurePolicy, formPolicy, composer);
                        l0.d_2.R(setLocals, formLocals, composer);
                        if (composer.O || !gd.l_2.a(composer.G(), formKeyHash)) {
                            IntObject.n(formKeyHash, composer, formKeyHash, setKeyHash);
                        }
                        l0.d_2.R(setModifier, formMaterialized, composer);
                        // The panel title follows the same flag: create_account when signUp is
                        // true, sign_in otherwise.
                        t2.b(RangeClamp.I(((WarmUpContinuation) uiState.getValue()).signUp ? R.string.create_account : R.string.sign_in, composer), null,
                                headlineColor, ImageLoader.sp(21), FontWeights.z, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                        Gaps.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 16));
                        // When error is non-null it is drawn in dangerColor on a background
                        // derived from dangerColor with corner radius 10, followed by a 12-unit
                        // gap. When it is null neither is emitted, but the Q/p(false) pair around
                        // them still runs.
                        String error = ((WarmUpContinuation) uiState.getValue()).error;
                        composer.Q(1976156244);
                        if (error != null) {
                            long dangerColor = ColorPalette.danger;
                            long errorSize = ImageLoader.sp(13);
                            t2.b(error, androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.b(modifier,
                                    1.0F), Dispatcher.b(0.11F, dangerColor), RoundedShapes.a(10)), 11), dangerColor, errorSize, null, 0L, null, 0L, 0, false, 0,
                                    0, null, composer, 3072, 0, 131056);
                            Gaps.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
                        }
                        composer.p(false);
                        String username = ((WarmUpContinuation) uiState.getValue()).username;
                        composer.Q(1976178676);
                        // Pattern used by every view-model callback below. A new
                        // OfferwallCheckContinuation bound to onUsernameChange (its descriptor
                        // takes a String and returns void) is built and handed to a0 only when
                        // h(viewModel) is true or G() still returns the empty marker. Otherwise
                        // the object G() returned is reused, so the field keeps one callback
                        // across passes.
                        boolean usernameChanged = composer.h(viewModel);
                        Object usernameCallback = composer.G();
                        if (usernameChanged || usernameCallback == empty) {
                            usernameCallback = new OfferwallCheckContinuation(1, viewModel, SignInViewModel.class, "onUsernameChange", "onUsernameChange(Ljava/lang/String;)V",
                                    0, 0, 5);
                            composer.a0(usernameCallback);
                        }
                        BoundFunction onUsernameChange = (BoundFunction) usernameCallback;
                        composer.p(false);
                        // The username field shows the snapshot's username under the username
                        // label string, and edits go through the cached callback.
                        UiHelpers.InputField(username, (StringCallback) onUsernameChange, RangeClamp.I(R.string.username, composer), 0, composer, 24576, 8);
                        composer.Q(1976184698);
                        // The email field exists only in sign-up mode. In sign-in mode the
                        // enclosing Q(1976184698)/p(false) pair still runs with nothing inside it.
                        if (((WarmUpContinuation) uiState.getValue()).signUp) {
                            Gaps.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
                            String email = ((WarmUpContinuation) uiState.getValue()).email;
                            composer.Q(1976190961);
                            boolean emailChanged = composer.h(viewModel);
                            Object emailCallback = composer.G();
                            if (emailChanged || emailCallback == empty) {
                                emailCallback = new OfferwallCheckContinuation(1, viewModel, SignInViewModel.class, "onEmailChange", "onEmailChange(Ljava/lang/String;)V", 0,
                                        0, 6);
                                composer.a0(emailCallback);
                            }
                            BoundFunction onEmailChange = (BoundFunction) emailCallback;
                            composer.p(false);
                            UiHelpers.InputField(email, (StringCallback) onEmailChange, RangeClamp.I(R.string.email, composer), 6, composer, 27648, 0);
                        }
                        composer.p(false);
                        Gaps.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
                        // The password value comes from the snapshot, and its callback is bound to
                        // onPasswordChange under the same reuse rule as the username.
                        String password = ((WarmUpContinuation) uiState.getValue()).password;
                        composer.Q(1976204308);
                        boolean passwordChanged = composer.h(viewModel);
                        Object passwordCallback = composer.G();
                        if (passwordChanged || passwordCallback == empty) {
                            passwordCallback = new OfferwallCheckContinuation(1, viewModel, SignInViewModel.class, "onPasswordChange", "onPasswordChange(Ljava/lang/String;)V",
                                    0, 0, 7);
                            composer.a0(passwordCallback);
                        }
                        BoundFunction onPasswordChange = (BoundFunction) passwordCallback;
                        composer.p(false);
                        EnhancedPresenceReporter passwordModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
                        // Masking follows passwordVisible: true uses NoTransformation.t, and false
                        // builds a new l2.s_2 instance on each pass.
                        g0 transformation = ((Boolean) passwordVisible.getValue()).booleanValue() ? NoTransformation.t : new l2.s_2();
                        p2_2 fieldColors = UiHelpers.inputColors(composer);
                        i1_2 keyboardOptions = new i1_2(7, 7, 115);
                        composer.Q(1976252367);
                        boolean doneChanged = composer.h(viewModel);
                        Object doneAction = composer.G();
                        // The done action is a ViewModelAction built with 8 and viewModel and
                        // cached like the others. A fresh HandleOpenUrl wraps it on every pass as
                        // the field's keyboard actions.
                        if (doneChanged || doneAction == empty) {
                            doneAction = new ViewModelAction(8, viewModel);
                            composer.a0(doneAction);
                        }
                        StringCallback onDone = (StringCallback) doneAction;
                        composer.p(false);
                        HandleOpenUrl keyboardActions = new HandleOpenUrl(onDone, 62);
                        z.d_2 fieldShape = RoundedShapes.a(smallGap);
                        // The label comes from AccountComposables.passwordLabel. The trailing
                        // content is a PasswordToggleContent holding the same passwordVisible
                        // holder whose Boolean chose the transformation above.
                        s1_2.a(password, (StringCallback) onPasswordChange, passwordModifier, false, null, AccountComposables.passwordLabel, null, null,
                                ComposableLambdas.b(-909260341, new PasswordToggleContent(passwordVisible, 2), composer), transformation, keyboardOptions, keyboardActions, true, 0, 0, fieldShape, fieldColors, composer,
                                806879616, 12779520, 1850808);
                        // Sign-in mode only: a full-width row with the remember-me checkbox and
                        // its label. Sign-up mode instead gets a 14-unit gap in the else branch,
                        // so the two modes differ in spacing before the submit button.
                        if (!((WarmUpContinuation) uiState.getValue()).signUp) {
                            composer.Q(1134440327);
                            EnhancedPresenceReporter rowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0F);
                            VerticalAligner centerVertically = Alignments.D;
                            ColumnMeasure rowPolicy = RowHelper.b(Arrangements.a, centerVertically, composer, 48);
                            int rowKeyHash = composer.P;
                            ActiveRequest rowLocals = composer.m();
                            EnhancedPresenceReporter rowMaterialized = AnimatorKeys.c(composer, rowModifier);
                            composer.U();
                            if (composer.O) {
                                composer.l(nodeConstructor);
                            } else {
                                composer.d0();
                            }
                            l0.d_2.R(setMeasurePolicy, rowPolicy, composer);
                            l0.d_2.R(setLocals, rowLocals, composer);
                            if (composer.O || !gd.l_2.a(composer.G(), rowKeyHash)) {
                                IntObject.n(rowKeyHash, composer, rowKeyHash, setKeyHash);
                            }
                            l0.d_2.R(setModifier, rowMaterialized, composer);
                            // rememberMe is read from the snapshot. Its callback, bound to
                            // onRememberMeChange (descriptor takes a boolean), follows the same
                            // reuse rule.
                            boolean rememberMe = ((WarmUpContinuation) uiState.getValue()).rememberMe;
                            composer.Q(366745013);
                            boolean rememberChanged = composer.h(viewModel);
                            Object rememberCallback = composer.G();
                            if (rememberChanged || rememberCallback == empty) {
                                rememberCallback = new OfferwallCheckContinuation(1, viewModel, SignInViewModel.class, "onRememberMeChange", "onRememberMeChange(Z)V", 0, 0, 8);
                                composer.a0(rememberCallback);
                            }
                            BoundFunction onRememberMeChange = (BoundFunction) rememberCallback;
                            composer.p(false);
                            StringCallback onCheckedChange = (StringCallback) onRememberMeChange;
                            long accent = ColorPalette.accent;
                            long contentColor = Dispatcher.c;
                            long trackColor = Dispatcher.g;
                            // The checkbox defaults are built from colorScheme tokens only when
                            // colorScheme.P is null, and are then stored back into P. Later passes
                            // that see the same colorScheme reuse the stored object.
                            m0_2 colorScheme = (m0_2) composer.k(o0_2.a);
                            i0.f0 defaults = colorScheme.P;
                            if (defaults == null) {
                                long clear;
                                int thumbToken;
                                int disabledToken;
                                defaults = new i0.f0(o0_2.c(colorScheme, ToggleTokens.d), clear = Dispatcher.f, o0_2.c(colorScheme, thumbToken = ToggleTokens.b), clear,
                                        Dispatcher.b(0.38F, o0_2.c(colorScheme, disabledToken = ToggleTokens.c)), clear, Dispatcher.b(0.38F, o0_2.c(colorScheme, disabledToken)),
                                        o0_2.c(colorScheme, thumbToken), o0_2.c(colorScheme, ToggleTokens.f), Dispatcher.b(0.38F, o0_2.c(colorScheme, disabledToken)),
                                        Dispatcher.b(0.38F, o0_2.c(colorScheme, ToggleTokens.e)), Dispatcher.b(0.38F, o0_2.c(colorScheme, disabledToken)));
                                colorScheme.P = defaults;
                            }
                            // 16L marks an unspecified color; fall back to the theme default for it
                            long clearColor = Dispatcher.f;
                            // Each of the twelve slots takes its local color unless that color
                            // equals 16L. contentColor feeds checked thumb (fallback a).
                            // clearColor feeds checked track, checked icon and unchecked track (b,
                            // d, f). accent feeds checked border and unchecked icon (c, h).
                            // trackColor feeds unchecked thumb, unchecked border and the four
                            // disabled slots (e, g, i, j, k, l). Example: if trackColor were 16L,
                            // all six of its slots would come from defaults.
                            long checkedThumb = contentColor == 16L ? defaults.a : contentColor;
                            long checkedTrack = clearColor != 16L ? clearColor : defaults.b;
                            long checkedBorder = accent != 16L ? accent : defaults.c;
                            long checkedIcon = clearColor != 16L ? clearColor : defaults.d;
                            long uncheckedThumb = trackColor != 16L ? trackColor : defaults.e;
                            long uncheckedTrack = clearColor == 16L ? defaults.f : clearColor;
                            long uncheckedBorder = trackColor != 16L ? trackColor : defaults.g;
                            long uncheckedIcon = accent == 16L ? defaults.h : accent;
                            long disabledThumb = trackColor != 16L ? trackColor : defaults.i;
                            long disabledTrack = trackColor != 16L ? trackColor : defaults.j;
                            long disabledBorder = trackColor != 16L ? trackColor : defaults.k;
                            long disabledIcon = trackColor == 16L ? defaults.l : trackColor;
                            // A new i0.f0 is built from the twelve resolved colors on every pass
                            // and passed along with rememberMe and the callback. The remember_me
                            // label text follows in the same row.
                            l0_2.a(rememberMe, onCheckedChange, null, false, new i0.f0(checkedThumb, checkedTrack, checkedBorder, checkedIcon, uncheckedThumb,
                                    uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledThumb, disabledTrack, disabledBorder, disabledIcon),
                                    composer, 0);
                            t2.b(RangeClamp.I(R.string.remember_me, composer), null, ColorPalette.body, ImageLoader.sp(13), null, 0L, null, 0L,
                                    0, false, 0, 0, null, composer, 3072, 0, 131058);
                            // p(true) closes the row node opened by U(), and then p(false) closes
                            // the Q(1134440327) group, innermost first.
                            composer.p(true);
                            composer.p(false);
                        } else {
                            composer.Q(1135158008);
                            Gaps.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 14));
                            composer.p(false);
                        }
                        composer.Q(1976284970);
                        // Submit calls viewModel.submit through a cached ActionReference whose
                        // descriptor takes no arguments, built under the same reuse rule.
                        boolean submitChanged = composer.h(viewModel);
                        Object submitCallback = composer.G();
                        if (submitChanged || submitCallback == empty) {
                            submitCallback = new ActionReference(0, viewModel, SignInViewModel.class, "submit", "submit()V", 0, 0, 10);
                            composer.a0(submitCallback);
                        }
                        BoundFunction onSubmit = (BoundFunction) submitCallback;
                        composer.p(false);
                        EnhancedPresenceReporter submitModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier,
                                1.0F), 52);
                        // Submit and continue-free are both enabled only while the snapshot's
                        // loading flag is false. Each reads loading through its own getValue()
                        // call. The submit label is AccountButtons variant 1, which is also given
                        // uiState.
                        boolean submitEnabled = !((WarmUpContinuation) uiState.getValue()).loading;
                        InsetValues contentPadding = u_2.a;
                        long buttonAccent = ColorPalette.accent;
                        // The button colors come from the accent, Dispatcher.c and a value derived
                        // from the accent with factor 0.45. The 13-unit radius is shared with the
                        // continue-free button.
                        t_2 buttonColors = u_2.a(buttonAccent, Dispatcher.c, Dispatcher.b(0.45F, buttonAccent), composer, 8);
                        float buttonRadius = 13;
                        z.d_2 submitShape = RoundedShapes.a(buttonRadius);
                        BooleanContinuation2.b((Factory) onSubmit, submitModifier, submitEnabled, submitShape, buttonColors, null, null, null,
                                ComposableLambdas.b(503107972, new AccountButtons(uiState, 1), composer), composer, 805306416, 480);
                        composer.Q(1976325840);
                        boolean continueChanged = composer.h(viewModel);
                        Object continueCallback = composer.G();
                        if (continueChanged || continueCallback == empty) {
                            // Continue-free is bound to continueFree, with the same descriptor
                            // shape and reuse rule as submit.
                            continueCallback = new ActionReference(0, viewModel, SignInViewModel.class, "continueFree", "continueFree()V", 0, 0, 8);
                            composer.a0(continueCallback);
                        }
                        BoundFunction onContinueFree = (BoundFunction) continueCallback;
                        composer.p(false);
                        boolean continueEnabled = !((WarmUpContinuation) uiState.getValue()).loading;
                        EnhancedPresenceReporter continueModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.b(modifier,
                                1.0F), 0.0F, 10, 0.0F, 0.0F, 13), 50);
                        z.d_2 continueShape = RoundedShapes.a(buttonRadius);
                        // Its label is AccountComposables.continueFreeLabel, and its modifier adds
                        // the constant 10 before the size constant 50.
                        BooleanContinuation2.f((Factory) onContinueFree, continueModifier, continueEnabled, continueShape, null, null, null, AccountComposables.continueFreeLabel, composer, 805306416, 496);
                        composer.Q(1976342448);
                        boolean toggleChanged = composer.h(viewModel);
                        Object toggleCallback = composer.G();
                        if (toggleChanged || toggleCallback == empty) {
                            // The mode switch calls toggleSignUp. Its label is AccountButtons
                            // variant 0, which reads uiState, and it is aligned through a
                            // HorizontalAlignElement built from the outer column's
                            // centerHorizontally.
                            toggleCallback = new ActionReference(0, viewModel, SignInViewModel.class, "toggleSignUp", "toggleSignUp()V", 0, 0, 9);
                            composer.a0(toggleCallback);
                        }
                        BoundFunction onToggleSignUp = (BoundFunction) toggleCallback;
                        composer.p(false);
                        BooleanContinuation2.g((Factory) onToggleSignUp, new HorizontalAlignElement(centerHorizontally), false, null, null, null,
                                ComposableLambdas.b(-856981103, new AccountButtons(uiState, 0), composer), composer, 805306368, 508);
                        // The first p(true) closes the panel column and the second closes the
                        // outer column. Together with the row's p(true), they match the U() calls
                        // in this branch: two on the sign-up path and three on sign-in.
                        composer.p(true);
                        composer.p(true);
                    }
                    return unit;
                }
            default:
                {
                    // Permission and background status card
                    t.t_2 columnScope = (t.t_2) obj;
                    l0.q_2 composer = (l0.q_2) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Context context = (Context) owner;
                    gd.l_2.f(columnScope, "$this$Card");
                    // If bits under mask 6 are clear, the composer is asked about columnScope:
                    // true adds 4 and false adds 2. Example: intValue 0 becomes 4 or 2, while
                    // intValue 4 stays 4. The result feeds both the skip test and the always-on
                    // action's rebuild check.
                    int changed = (intValue & 6) == 0 ? intValue | (composer.f(columnScope) ? 4 : 2) : intValue;
                    // With changed 18, 18 & 0x13 is 18, so if x() is true only L() runs. A changed
                    // of 4 or 2 fails the test and the card is built.
                    if ((changed & 0x13) == 18 && composer.x()) {
                        composer.L();
                    } else {
                        // Battery row: the status text comes from UiHelpers.isOn(uiState), while
                        // the detail text and the accent-or-warning color read uiState's Boolean
                        // directly. The click action is null.
                        UiHelpers.StatusRow(RangeClamp.I(R.string.battery_access, composer),
                                UiHelpers.isOn(uiState) ? w1_2.k(composer, -802646341, R.string.status_unrestricted, composer, false)
                                : w1_2.k(composer, -802541251, R.string.status_restricted, composer, false),
                                ((Boolean) uiState.getValue()).booleanValue()
                                ? w1_2.k(composer, -802375277, R.string.battery_unrestricted_detail, composer, false)
                                : w1_2.k(composer, -802262251, R.string.battery_restricted_detail, composer, false),
                                ((Boolean) uiState.getValue()).booleanValue() ? ColorPalette.accent : ColorPalette.warning, null, composer, 0, 16);
                        // Divider in the divider color, built from inset 16. The same divider call
                        // repeats between each pair of rows.
                        long dividerColor = ColorPalette.divider;
                        float inset = 16;
                        BooleanContinuation2.d(androidx.compose.foundation.layout.b_2.h(modifier, inset, 0.0F, 2), 0.0F, dividerColor, composer, 6);
                        // The notifications row reads passwordVisible's Boolean three times. True
                        // gives status_enabled, the enabled detail and accent, and false gives
                        // status_needs_attention, the disabled detail and warning.
                        UiHelpers.StatusRow(RangeClamp.I(R.string.notifications, composer),
                                ((Boolean) passwordVisible.getValue()).booleanValue()
                                ? w1_2.k(composer, -801768576, R.string.status_enabled, composer, false)
                                : w1_2.k(composer, -801668136, R.string.status_needs_attention, composer, false),
                                ((Boolean) passwordVisible.getValue()).booleanValue()
                                ? w1_2.k(composer, -801505262, R.string.notifications_enabled_detail, composer, false)
                                : w1_2.k(composer, -801391151, R.string.notifications_disabled_detail, composer, false),
                                ((Boolean) passwordVisible.getValue()).booleanValue() ? ColorPalette.accent : ColorPalette.warning, null, composer, 0, 16);
                        BooleanContinuation2.d(androidx.compose.foundation.layout.b_2.h(modifier, inset, 0.0F, 2), 0.0F, dividerColor, composer, 6);
                        // The always-on row has fixed texts and the body color, and it is the only
                        // status row given a click action.
                        String alwaysOnTitle = RangeClamp.I(R.string.always_on_vpn, composer);
                        String alwaysOnStatus = RangeClamp.I(R.string.manual_android_setting, composer);
                        String alwaysOnDetail = w1_2.k(composer, -800693744, R.string.always_on_standard_health_desc, composer, false);
                        long bodyColor = ColorPalette.body;
                        composer.Q(528367203);
                        // The SettingsLinkAction captures columnScope and context. It is rebuilt
                        // when (changed & 0xe) == 4, when h(context) is true, or when nothing is
                        // stored. Example: changed 4 gives 4 & 14 = 4, which is true; changed 2
                        // gives 2, which is false.
                        boolean alwaysOnChanged = (changed & 0xe) == 4 | composer.h(context);
                        Object alwaysOnAction = composer.G();
                        if (alwaysOnChanged || alwaysOnAction == empty) {
                            alwaysOnAction = new SettingsLinkAction(columnScope, context);
                            composer.a0(alwaysOnAction);
                        }
                        Factory onAlwaysOnClick = (Factory) alwaysOnAction;
                        composer.p(false);
                        UiHelpers.StatusRow(alwaysOnTitle, alwaysOnStatus, alwaysOnDetail, bodyColor, onAlwaysOnClick, composer, 0, 0);
                        BooleanContinuation2.d(androidx.compose.foundation.layout.b_2.h(modifier, inset, 0.0F, 2), 0.0F, dividerColor, composer, 6);
                        // A full-width row built with inset 16 and Arrangements.g(8) holds the two
                        // action buttons. It is opened through the same node sequence as the form
                        // columns.
                        EnhancedPresenceReporter rowModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.b(modifier,
                                1.0F), inset);
                        ColumnMeasure rowPolicy = RowHelper.b(Arrangements.g(8), Alignments.C, composer, 6);
                        int keyHash = composer.P;
                        ActiveRequest locals = composer.m();
                        EnhancedPresenceReporter materialized = AnimatorKeys.c(composer, rowModifier);
                        Refreshed.r.getClass();
                        NodeConstructor nodeConstructor = PreferenceFlow.b;
                        composer.U();
                        if (composer.O) {
                            composer.l(nodeConstructor);
                        } else {
                            composer.d0();
                        }
                        l0.d_2.R(PreferenceFlow.f, rowPolicy, composer);
                        l0.d_2.R(PreferenceFlow.e, locals, composer);
                        NodeSetter setKeyHash = PreferenceFlow.g;
                        if (composer.O || !gd.l_2.a(composer.G(), keyHash)) {
                            IntObject.n(keyHash, composer, keyHash, setKeyHash);
                        }
                        l0.d_2.R(PreferenceFlow.d, materialized, composer);
                        composer.Q(-797518622);
                        // The battery action captures both context and uiState, so it is rebuilt
                        // when f(uiState) or h(context) is true. Its label is AccountButtons
                        // variant 2, which also reads uiState.
                        boolean batteryChanged = composer.f(uiState) | composer.h(context);
                        Object batteryAction = composer.G();
                        if (batteryChanged || batteryAction == empty) {
                            batteryAction = new BatteryOptimizationAction(context, uiState, 0);
                            composer.a0(batteryAction);
                        }
                        Factory onBatteryClick = (Factory) batteryAction;
                        composer.p(false);
                        InsetValues contentPadding = u_2.a;
                        BooleanContinuation2.b(onBatteryClick, null, false, null, u_2.a(ColorPalette.accent, 0L, 0L, composer, 14), null, null, null,
                                ComposableLambdas.b(-1873093813, new AccountButtons(uiState, 2), composer), composer, 805306368, 494);
                        composer.Q(-797488025);
                        // The open-settings action depends only on context. Its label is
                        // SettingsCallbacks.openSettingsLabel and its colors come from u_2.d with
                        // Dispatcher.c.
                        boolean contextChanged = composer.h(context);
                        Object settingsAction = composer.G();
                        if (contextChanged || settingsAction == empty) {
                            settingsAction = new SettingsLinkAction(context, 1);
                            composer.a0(settingsAction);
                        }
                        Factory onOpenSettings = (Factory) settingsAction;
                        composer.p(false);
                        BooleanContinuation2.f(onOpenSettings, null, false, null, u_2.d(Dispatcher.c, composer), null, null, SettingsCallbacks.openSettingsLabel, composer, 805306368, 494);
                        // Closes the button row node, the only U() in this branch. Nothing is
                        // emitted after it.
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
