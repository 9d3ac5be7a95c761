/*
 * Runs one user-facing action, chosen by kind, each time it is invoked: opening a web page,
 * composing a support mail, opening the system VPN settings, or opening the app's settings for any
 * other kind. Every branch returns Unit.
 */
package app.alwayson

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.ui.AppScreens
import java.io.File

/**
 * The kinds of VpnActions that belong to the older app's account and settings screens (the
 * links, mail and settings), moved here unchanged so that the always-on store's file
 * compiles on its own. Not built.
 */
class VpnActionsOtherKinds(@JvmField val context: Context, @JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            2 -> {
                // Kinds 2, 3, 5 and 6 differ only in the page they pass to AppScreens.openUrl.
                AppScreens.openUrl(context, "https://provider.example/delete-account.html")
                Unit
            }
            3 -> {
                AppScreens.openUrl(context, "https://provider.example/support.html")
                Unit
            }
            4 -> {
                // If no app can handle the mailto intent, startActivity throws; runCatching drops
                // that failure, so this kind quietly does nothing.
                runCatching {
                    val uri = Uri.parse("mailto:support@provider.example")
                    val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
                    // NEW_TASK lets the activity start from a context that is not an Activity.
                    emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(emailIntent)
                }
                Unit
            }
            5 -> {
                AppScreens.openUrl(context, "https://provider.example/privacy.html")
                Unit
            }
            6 -> {
                AppScreens.openUrl(context, "https://provider.example/terms.html")
                Unit
            }
            7 -> {
                // Any exception from starting the settings screen is swallowed, and the kind still
                // returns Unit.
                try {
                    val settingsIntent = Intent(Settings.ACTION_VPN_SETTINGS)
                    settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(settingsIntent)
                } catch (ex: Exception) {
                }
                Unit
            }
            else -> {
                AppScreens.openAppSettings(context)
                Unit
            }
        }
    }
}
