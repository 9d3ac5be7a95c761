/*
 * Reports a failed VpnStateHolder creation. report maps each known VpnCreationError kind to a
 * code, counts the failure in shared counters and logs it at error level with any wrapped
 * exception. It then reads the installed metrics hook. unwrapCause extracts that wrapped exception
 * and feeds both the cause counter and the log entry.
 */
package vpn.state;

import app.vpn.control.MetricsHook;
import app.vpn.protocol.LogLevel;
import app.vpn.protocol.VpnLogger;

public abstract class VpnFailureReporter {

    /**
     * Volatile, so a hook assigned on one thread is seen by report on another.
     */
    public static volatile MetricsHook metricsHook = NoVpnServiceDeclared.initialFactory;

    public static final MetricCounters metrics = new MetricCounters(0);

    /**
     * Returns the wrapped exception for the four kinds that carry one and null for the three that
     * do not. An error of any other kind throws NoWhenBranchMatchedException.
     */
    public static Exception unwrapCause(VpnCreationError error) {
        if (P3.k_2.a(error, NoVpnServiceDeclared.INSTANCE)) {
            return null;
        }
        if (error instanceof MultipleVpnServicesDeclared) {
            return null;
        }
        if (error instanceof VpnServiceClassNotFound) {
            return ((VpnServiceClassNotFound) error).source;
        }
        if (error instanceof ServiceClassTypeMismatch) {
            return ((ServiceClassTypeMismatch) error).source;
        }
        if (error instanceof ServiceNotDeclaredInManifest) {
            return null;
        }
        if (error instanceof DescriptorServiceClassUnavailable) {
            return ((DescriptorServiceClassUnavailable) error).source;
        }
        if (error instanceof PackageInfoReadFailed) {
            return ((PackageInfoReadFailed) error).source;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public static void report(VpnLogger vpnLogger, VpnCreationError error) {
        P3.k_2.f(error, "error");

        IpcRuntimeCoordinatorFactory code;

        // An unrecognised kind throws here, before any counter is touched or anything is logged.
        if (error.equals(NoVpnServiceDeclared.INSTANCE)) {
            code = IpcRuntimeCoordinatorFactory.NO_VPN_SERVICE_DECLARED;
        } else if (error instanceof MultipleVpnServicesDeclared) {
            code = IpcRuntimeCoordinatorFactory.MULTIPLE_VPN_SERVICES_DECLARED;
        } else if (error instanceof VpnServiceClassNotFound) {
            code = IpcRuntimeCoordinatorFactory.VPN_SERVICE_CLASS_NOT_FOUND;
        } else if (error instanceof ServiceClassTypeMismatch) {
            code = IpcRuntimeCoordinatorFactory.SERVICE_CLASS_TYPE_MISMATCH;
        } else if (error instanceof ServiceNotDeclaredInManifest) {
            code = IpcRuntimeCoordinatorFactory.SERVICE_NOT_DECLARED_IN_MANIFEST;
        } else if (error instanceof DescriptorServiceClassUnavailable) {
            code = IpcRuntimeCoordinatorFactory.DESCRIPTOR_SERVICE_CLASS_UNAVAILABLE;
        } else if (error instanceof PackageInfoReadFailed) {
            code = IpcRuntimeCoordinatorFactory.PACKAGE_INFO_READ_FAILED;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }

        Exception cause = unwrapCause(error);
        String causeSimpleName = cause != null ? cause.getClass().getSimpleName() : null;

        MetricCounters m = metrics;
        // A VpnServiceClassNotFound wrapping a ClassNotFoundException increments three counters:
        // this total, the code counter named with its key, and
        // vpn.creation.failure.cause.ClassNotFoundException. Kinds without a cause increment only
        // the first two.
        m.incrementSimpleCounter("vpn.creation.failure.total");
        String codeName = code.key;
        m.incrementSimpleCounter("vpn.creation.failure.code." + codeName);
        if (causeSimpleName != null) {
            m.incrementSimpleCounter("vpn.creation.failure.cause." + causeSimpleName);
        }

        String codeSuffix = code.key;
        Exception logCause = unwrapCause(error);
        vpnLogger.log(LogLevel.ERROR, "VpnStateHolderProvider", "VpnStateHolder creation failed: code=" + codeSuffix, logCause);

        // Any throwable from this step is logged as a warning and swallowed, so a hook failure
        // does not escape report.
        try {
            MetricsHook hook = metricsHook;
            // fails when no metrics hook is installed
            hook.getClass();
        } catch (Throwable t) {
            String msgSuffix = t.getClass().getSimpleName();
            vpnLogger.log(
                    LogLevel.WARNING,
                    "VpnStateHolderProvider",
                    "VpnStateHolder creation metrics hook failed: " + msgSuffix,
                    t
            );
        }
    }
}
