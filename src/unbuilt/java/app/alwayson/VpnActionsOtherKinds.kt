package app.alwayson

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.Uri
import android.net.VpnService
import android.provider.Settings
import app.compat.PackageInfoLookup
import app.errors.ErrorConversions
import app.ui.AppScreens
import java.io.File
import vpn.state.MultipleVpnServicesDeclared
import vpn.state.NoVpnServiceDeclared
import vpn.state.PackageInfoReadFailed
import vpn.state.ServiceClassTypeMismatch
import vpn.state.VpnServiceClassNotFound

/**
 * The kinds of VpnActions that belong to the SDK's client side (kind 1: the one declared
 * VpnService class, whose errors wait with the client) and to the older app's account and settings
 * screens (the links, mail and settings), moved here unchanged so that the always-on store's file
 * compiles on its own. Not built.
 */
class VpnActionsOtherKinds(@JvmField val context: Context, @JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            1 -> {
                val packageManager = context.getPackageManager()
                val pkg = context.getPackageName()
                val packageInfo = try {
                    PackageInfoLookup.getPackageInfo(packageManager, pkg, PackageManager.GET_SERVICES or PackageManager.GET_META_DATA)
                } catch (e: PackageManager.NameNotFoundException) {
                    throw ErrorConversions.toThrowable(PackageInfoReadFailed(pkg, e))
                }
                val services = packageInfo.services ?: arrayOf()
                val vpnServices: List<ServiceInfo> = services.filter { serviceInfo ->
                    val appClassLoader = context.getClassLoader()
                    val serviceClass = try {
                        // Passing false loads the class without running its static initializers. A
                        // declared service whose class is absent is skipped rather than failing
                        // the lookup.
                        VpnService::class.java.isAssignableFrom(Class.forName(serviceInfo.name, false, appClassLoader))
                    } catch (e: ClassNotFoundException) {
                        false
                    }
                    serviceClass
                }
                val vpnClassNames = vpnServices.map { serviceInfo -> serviceInfo.name }
                // Exactly one VpnService subclass must be declared. Zero or several throw, so the
                // caller never has to pick one.
                val resolvedClass = when (vpnClassNames.size) {
                    0 -> throw ErrorConversions.toThrowable(NoVpnServiceDeclared)
                    1 -> {
                        val className = vpnClassNames.first()
                        val appClassLoader = context.getClassLoader()
                        val vpnServiceClass = try {
                            // This time the class is loaded with initialization, and only for the
                            // single match.
                            Class.forName(className, true, appClassLoader) as Class<out VpnService>
                        } catch (e: ClassNotFoundException) {
                            throw ErrorConversions.toThrowable(VpnServiceClassNotFound(className, e))
                        } catch (e: ClassCastException) {
                            throw ErrorConversions.toThrowable(ServiceClassTypeMismatch(className, e))
                        }
                        vpnServiceClass
                    }
                    else -> {
                        throw ErrorConversions.toThrowable(MultipleVpnServicesDeclared(vpnClassNames))
                    }
                }
                resolvedClass
            }
            2 -> {
                AppScreens.openUrl(context, "https://provider.example/delete-account.html")
                Unit
            }
            3 -> {
                AppScreens.openUrl(context, "https://provider.example/support.html")
                Unit
            }
            4 -> {
                // Failures here are swallowed, for example when no app handles mailto. NEW_TASK is
                // needed because the context may not be an Activity.
                runCatching {
                    val uri = Uri.parse("mailto:support@provider.example")
                    val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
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
                // Any failure to open the VPN settings screen is ignored.
                try {
                    val settingsIntent = Intent(Settings.ACTION_VPN_SETTINGS)
                    settingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(settingsIntent)
                } catch (ex: Exception) {
                }
                Unit
            }
            else -> {
                // Every kind not listed above, including negative values, opens the app settings.
                AppScreens.openAppSettings(context)
                Unit
            }
        }
    }
}
