/*
 * Sends a settings or help click to the screen or page that kind selects. Kinds 0 and 2 open the
 * system VPN settings. Kind 1 opens the app's notification settings, and kind 3 the app details
 * screen. Kind 6 starts a mailto SENDTO intent. Kinds 4, 5, 7 and every other value open fixed
 * pages through UiHelpers.openUrl. The intent branches set a launch flag and call startActivity
 * inside a try, so a failed launch returns normally. Every branch returns Unit.INSTANCE.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import kotlin.jvm.functions.Function0;

import kotlin.ResultKt;

import ui.UiHelpers;

import kotlin.Result;
import kotlin.Unit;

public final class SettingsLinkAction implements Function0 {
    // Selects which settings screen or link invoke() opens.
    public final int kind;
    public final Context context;

    public SettingsLinkAction(Context context, int i) {
        kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Context context = this.context;
                // Any Throwable from startActivity is caught here, and the user sees nothing.
                try {
                    Intent intent = new Intent("android.settings.VPN_SETTINGS");
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = this.context;
                Unit unit = Unit.INSTANCE;
                Object createFailure;
                try {
                    Intent intent;
                    // On API 26 and above there is a per-app notification screen, which takes the
                    // package name as an extra. Older releases get the app details screen,
                    // addressed by a package: URI built from the same package name.
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    } else {
                        intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    }
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                    // On success createFailure holds plain Unit. After a throw it holds the value
                    // from ResultKt.createFailure. These are the only two values that reach the
                    // check below.
                    createFailure = unit;
                } catch (Throwable th) {
                    createFailure = ResultKt.createFailure(th);
                }
                // Fall back to the app details screen when the notification settings could not be opened.
                if (sc.l_2.a(createFailure) != null) {
                    UiHelpers.openAppDetailsSettings(context);
                }
                return unit;
            }
            case 2: {
                Context context = this.context;
                // Only Exception is caught here, unlike the Throwable in case 0. An Error thrown
                // by startActivity therefore propagates to the caller.
                try {
                    Intent intent = new Intent("android.settings.VPN_SETTINGS");
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception unused) {
                }
                return Unit.INSTANCE;
            }
            case 3:
                UiHelpers.openAppDetailsSettings(this.context);
                return Unit.INSTANCE;
            case 4:
                UiHelpers.openUrl(this.context, "https://website.example/delete-account.html");
                return Unit.INSTANCE;
            case 5:
                UiHelpers.openUrl(this.context, "https://website.example/support.html");
                return Unit.INSTANCE;
            case 6: {
                Context context = this.context;
                try {
                    // The recipient travels in the mailto URI, so SENDTO is resolved only by apps
                    // that handle that scheme.
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:support@website.example"));
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    return Unit.INSTANCE;
                }
            }
            case 7:
                UiHelpers.openUrl(this.context, "https://website.example/privacy.html");
                return Unit.INSTANCE;
            // Any kind above 7, and any negative kind, ends up here.
            default:
                UiHelpers.openUrl(this.context, "https://website.example/terms.html");
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor ignores the ColumnScope and fixes kind to 0, so invoke opens the VPN
     * settings.
     */
    public SettingsLinkAction(androidx.compose.foundation.layout.ColumnScope scope, Context context) {
        kind = 0;
        this.context = context;
    }
}
