/*
 * Resolves values for the always-on code, chosen by an integer kind. Kind 0 builds the path of the
 * state file in device-protected storage, and kind 1 finds the app's single VpnService class from
 * its own package's declared services. Each failure in kind 1 becomes a vpn.state value that is
 * turned into a throwable by ErrorConversions.toThrowable. Any other kind throws
 * IllegalStateException.
 */
package app.alwayson

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.VpnService
import app.compat.getPackageInfoCompat
import vpnutil.ExceptionUtils as ErrorConversions
import java.io.File
import vpn.state.MultipleVpnServicesDeclared
import vpn.state.NoVpnServiceDeclared
import vpn.state.PackageInfoReadFailed
import vpn.state.ServiceClassTypeMismatch
import vpn.state.VpnServiceClassNotFound

// Several small actions share this class; [kind] selects which one runs.
class VpnActions(@JvmField val context: Context, @JvmField val kind: Int) : () -> Any {
    /**
     * The result type depends on kind: 0 gives a File and 1 gives a VpnService class. The other
     * kinds, which open a screen and return Unit, are not built.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Device-protected storage stays readable before the user first unlocks the
                // device, so the state file can be reached early after boot.
                val dependencyPath = File(context.getApplicationContext().getApplicationContext().createDeviceProtectedStorageContext().getFilesDir(), "com.example.basevpn.always_on_state.json")
                dependencyPath
            }
            1 -> {
                val packageManager = context.getPackageManager()
                val pkg = context.getPackageName()
                val packageInfo = try {
                    // GET_SERVICES is required for packageInfo.services to be filled in.
                    packageManager.getPackageInfoCompat(pkg, PackageManager.GET_SERVICES or PackageManager.GET_META_DATA)
                } catch (e: PackageManager.NameNotFoundException) {
                    throw ErrorConversions.toThrowable(PackageInfoReadFailed(pkg, e))
                }
                // A package with no services yields null here, and the empty array then ends in
                // NoVpnServiceDeclared.
                val services = packageInfo.services ?: arrayOf()
                val vpnServices: List<ServiceInfo> = services.filter { serviceInfo ->
                    val appClassLoader = context.getClassLoader()
                    val serviceClass = try {
                        // Loading with initialize set to false tests each class without running
                        // its static initializers, and a class that cannot be found is simply left
                        // out.
                        VpnService::class.java.isAssignableFrom(Class.forName(serviceInfo.name, false, appClassLoader))
                    } catch (e: ClassNotFoundException) {
                        false
                    }
                    serviceClass
                }
                val vpnClassNames = vpnServices.map { serviceInfo -> serviceInfo.name }
                // Exactly one match is accepted. For example, two VpnService subclasses among the
                // declared services raise MultipleVpnServicesDeclared with both names.
                val resolvedClass = when (vpnClassNames.size) {
                    0 -> throw ErrorConversions.toThrowable(NoVpnServiceDeclared.INSTANCE)
                    1 -> {
                        val className = vpnClassNames.first()
                        val appClassLoader = context.getClassLoader()
                        val vpnServiceClass = try {
                            // The single match is loaded again, this time with static
                            // initialization.
                            Class.forName(className, true, appClassLoader) as Class<out VpnService>
                        } catch (e: ClassNotFoundException) {
                            throw ErrorConversions.toThrowable(VpnServiceClassNotFound(className, e))
                        } catch (e: ClassCastException) {
                            throw ErrorConversions.toThrowable(ServiceClassTypeMismatch(className, e))
                        }
                        vpnServiceClass
                    }
                    else -> {
                        throw ErrorConversions.toThrowable(MultipleVpnServicesDeclared(ArrayList(vpnClassNames)))
                    }
                }
                resolvedClass
            }
            // Kinds 2 to 7 and the rest stand in VpnActionsOtherKinds, which is not built.
            else -> throw IllegalStateException("action kind $kind is not built")
        }
    }

    /** Kind 1's answer: the one VpnService subclass that the manifest declares. */
    @Suppress("UNCHECKED_CAST")
    fun getDefaultServiceClass(): Class<out VpnService> = invoke() as Class<out VpnService>
}
