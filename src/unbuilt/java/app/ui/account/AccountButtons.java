/*
 * Supplies the content of four account and battery buttons from one callback. The constructor's
 * kind selects the branch, and the shared session supplies the state read on each call. Every
 * branch casts its three arguments to the button scope, the composer and an integer of change
 * flags, checks that the scope is non-null, and then either skips or emits text, a progress
 * indicator or an icon. Branches 0 and 1 read the sign-up and loading flags from the session
 * value; the other two choose labels by whether battery access is granted.
 */
package app.ui.account;

import com.lanlevio.basevpn.vpn.internal.service.WarmUpContinuation;

import com.google.android.gms.internal.measurement.w1_2;
import com.alsazo.app.R;

import app.ads2.TunnelSession;
import app.ads2.VpnUiState;
import app.banner.RangeClamp;
import app.vpn.canvas.Dispatcher;
import app.vpn.canvas.SolidFill;

import app.functions.Callback3;

import kotlin.jvm.internal.Intrinsics;

import app.components.InitTracker;
import app.components.OfferwallCheckContinuation;
import app.components.VectorIcon;

import app.icons.BatterySaverIcon;

import app.vector.IconBuilder;
import app.vector.PathDefaults;
import app.vector.PathRecorder;
import app.vector.VectorImage;

import app.text.PreferenceFlow;

import app.theme.ThemeColors;

import app.units.TextUnits;

import kotlin.Unit;

import app.layout.ButtonContentScope;
import app.layout.LayoutSpacer;

import ui.UiHelpers;

import app.modifier.ModifierBase;

/**
 * Each instance serves one button: kind 0 to 2 select fixed branches, and any other value falls to
 * the battery saver branch.
 */
public final class AccountButtons implements Callback3 {
    /**
     * Read on every invoke; every value other than 0, 1 and 2 reaches the default branch.
     */
    public final int kind;
    /**
     * Its current value is read at call time, so labels follow the session without building a new
     * instance.
     */
    public final TunnelSession state;

    public AccountButtons(TunnelSession elapsedRealtime, int i) {
        this.kind = i;
        this.state = elapsedRealtime;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composer, Object changed) {
        int i = this.kind;
        ModifierBase modifier = ModifierBase.INSTANCE;
        Unit unit = Unit.INSTANCE;
        TunnelSession elapsedRealtime = this.state;
        switch(i) {
            case 0: {
                String s = "$this$TextButton";
                ButtonContentScope scope = (ButtonContentScope)scopeArg;
                VpnUiState vpnUiState = (VpnUiState)composer;
                int flags = (int)(((Number)changed).intValue());
                Intrinsics.checkNotNullParameter(scope, s);
                // Skips only when bit 16 is set, bit 1 is clear and the composer reports it can
                // skip: flags 16 skip, while flags 17 redraw.
                if((flags & 17) == 16 && vpnUiState.isSkipping()) {
                    vpnUiState.skipToGroupEnd();
                }
                else {
                    // Sign-up mode picks the prompt for users who already have an account,
                    // otherwise the sign-up prompt; the text uses the link colour at 13 sp.
                    InitTracker.showText(RangeClamp.getString((((WarmUpContinuation)elapsedRealtime.getValue()).signUpMode ? R.string.already_account_sign_in : R.string.no_account_sign_up), vpnUiState), null, ThemeColors.linkText, TextUnits.sp(13), PreferenceFlow.secondaryWeight, 0L, null, 0L, 0, false, 0, 0, null, vpnUiState, 0x30C00, 0, 0x1FFD2);
                }
                return unit;
            }
            case 1: {
                String s = "$this$Button";
                ButtonContentScope scope = (ButtonContentScope)scopeArg;
                VpnUiState vpnUiState = (VpnUiState)composer;
                int flags = (int)(((Number)changed).intValue());
                Intrinsics.checkNotNullParameter(scope, s);
                if((flags & 17) == 16 && vpnUiState.isSkipping()) {
                    vpnUiState.skipToGroupEnd();
                }
                else if(((WarmUpContinuation)elapsedRealtime.getValue()).loading) {
                    // Each branch opens its own group with a distinct key, so the composer treats
                    // the progress and text contents as different groups when loading flips.
                    vpnUiState.startGroup(-1514682392);
                    OfferwallCheckContinuation.showProgress(androidx.compose.foundation.layout.c_2.i(modifier, 23), Dispatcher.contentColor, 2, 0L, 0, vpnUiState, 438, 24);
                    vpnUiState.endGroup(false);
                }
                else {
                    vpnUiState.startGroup(-1514419543);
                    // Switches between sign up and sign in on the same mode flag as branch 0, at
                    // 15 sp with the primary weight.
                    InitTracker.showText(RangeClamp.getString((((WarmUpContinuation)elapsedRealtime.getValue()).signUpMode ? R.string.sign_up : R.string.sign_in), vpnUiState), null, 0L, TextUnits.sp(15), PreferenceFlow.primaryWeight, 0L, null, 0L, 0, false, 0, 0, null, vpnUiState, 0x30C00, 0, 0x1FFD6);
                    vpnUiState.endGroup(false);
                }
                return unit;
            }
            case 2: {
                String s = "$this$Button";
                ButtonContentScope scope = (ButtonContentScope)scopeArg;
                VpnUiState vpnUiState = (VpnUiState)composer;
                int flags = (int)(((Number)changed).intValue());
                Intrinsics.checkNotNullParameter(scope, s);
                if((flags & 17) == 16 && vpnUiState.isSkipping()) {
                    vpnUiState.skipToGroupEnd();
                }
                else {
                    // Granted battery access shows the settings label, otherwise the request
                    // label, both in the content colour.
                    InitTracker.showText(UiHelpers.hasBatteryAccess(elapsedRealtime) ? w1_2.k(vpnUiState, -667366480, R.string.battery_settings, vpnUiState, false) : w1_2.k(vpnUiState, -667248308, R.string.allow_battery_access, vpnUiState, false), null, Dispatcher.contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, vpnUiState, 0x180, 0, 0x1FFFA);
                }
                return unit;
            }
            default: {
                String s = "$this$Button";
                ButtonContentScope scope = (ButtonContentScope)scopeArg;
                VpnUiState vpnUiState = (VpnUiState)composer;
                int flags = (int)(((Number)changed).intValue());
                Intrinsics.checkNotNullParameter(scope, s);
                if((flags & 17) == 16 && vpnUiState.isSkipping()) {
                    vpnUiState.skipToGroupEnd();
                }
                else {
                    // The battery saver icon is built once and cached
                    VectorImage icon = BatterySaverIcon.cached;
                    // The static field is shared by every instance, so the first call that finds
                    // it null builds the icon and later calls reuse it.
                    if(icon == null) {
                        IconBuilder builder = new IconBuilder("Filled.BatterySaver", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = PathDefaults.fillType;
                        SolidFill fill = new SolidFill(Dispatcher.fillColor);
                        PathRecorder path = new PathRecorder(0);
                        // The first subpath traces a battery: a body from x 7 to 17 and y 4 to 22
                        // with corners rounded by curves of radius 1, and a cap from x 10 to 14
                        // rising to y 2.
                        path.moveTo(16.0F, 4.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineTo(2.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineTo(8.0F);
                        path.curveTo(7.45F, 4.0F, 7.0F, 4.45F, 7.0F, 5.0F);
                        path.verticalLineToRelative(16.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.verticalLineTo(5.0F);
                        path.curveTo(17.0F, 4.45F, 16.55F, 4.0F, 16.0F, 4.0F);
                        path.close();
                        // The second subpath traces a plus sign centred at (12, 13), with arms 2
                        // units wide running from x 9 to 15 and from y 10 to 16.
                        path.moveTo(15.0F, 14.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineTo(9.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineTo(14.0F);
                        path.close();
                        // Both subpaths go into one path with the same solid fill, so they are
                        // drawn as a single shape.
                        IconBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        BatterySaverIcon.cached = icon;
                    }
                    // One tint colours both the icon and the label so they match.
                    long tint = Dispatcher.contentColor;
                    VectorIcon.show(icon, null, androidx.compose.foundation.layout.c_2.i(modifier, 18), tint, vpnUiState, 3504, 0);
                    LayoutSpacer.place(vpnUiState, androidx.compose.foundation.layout.c_2.l(8));
                    String label;
                    // Uses the same battery-access check as branch 2 but different wording, and
                    // each outcome has its own group key.
                    if(UiHelpers.hasBatteryAccess(elapsedRealtime)) {
                        vpnUiState.startGroup(-1749075380);
                        label = RangeClamp.getString(R.string.open_battery_settings, vpnUiState);
                        vpnUiState.endGroup(false);
                    }
                    else {
                        vpnUiState.startGroup(-1748952217);
                        label = RangeClamp.getString(R.string.allow_unrestricted_battery, vpnUiState);
                        vpnUiState.endGroup(false);
                    }
                    InitTracker.showText(label, null, tint, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, vpnUiState, 0x180, 0, 0x1FFFA);
                }
                return unit;
            }
        }
    }
}
