package vpnutil

import vpn.state.DescriptorServiceClassUnavailable
import vpn.state.MultipleVpnServicesDeclared
import vpn.state.NoVpnServiceDeclared
import vpn.state.PackageInfoReadFailed
import vpn.state.ServiceClassTypeMismatch
import vpn.state.ServiceNotDeclaredInManifest
import vpn.state.VpnArgumentException
import vpn.state.VpnCreationError
import vpn.state.VpnServiceClassNotFound
import vpn.state.VpnStateException

/** A state holder's creation error as the exception that the provider throws. */
object ExceptionUtils {
    /**
     * A service that can't be read from the package is a state error; every other creation error
     * is an argument error, with its cause when it has one.
     */
    @JvmStatic
    fun toThrowable(error: VpnCreationError): RuntimeException = when (error) {
        is PackageInfoReadFailed -> VpnStateException(error, "Cannot read package info of ${error.packageName}", error.source)
        is VpnServiceClassNotFound -> VpnArgumentException(error, "VPN service class not found: ${error.className}", error.source)
        is ServiceClassTypeMismatch -> VpnArgumentException(error, "Not a VpnService: ${error.className}", error.source)
        is DescriptorServiceClassUnavailable -> VpnArgumentException(error, "VPN service class unavailable: ${error.serviceClassName}", error.source)
        is ServiceNotDeclaredInManifest -> VpnArgumentException(error, "VPN service not declared in the manifest: ${error.serviceSimpleName}", null)
        is MultipleVpnServicesDeclared -> VpnArgumentException(error, "More than one VpnService declared: ${error.serviceClassNames}", null)
        is NoVpnServiceDeclared -> VpnArgumentException(error, "No VpnService declared in the manifest", null)
        else -> VpnArgumentException(error, "Cannot create VpnStateHolder: $error", null)
    }

}
