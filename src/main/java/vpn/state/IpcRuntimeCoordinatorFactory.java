/*
 * Seven creation-failure codes, each holding a fixed key string that is its own constant name in
 * lower case.
 */
package vpn.state;

/** The code under which a failed state-holder creation is counted and logged. */
public enum IpcRuntimeCoordinatorFactory {
    NO_VPN_SERVICE_DECLARED("no_vpn_service_declared"),
    MULTIPLE_VPN_SERVICES_DECLARED("multiple_vpn_services_declared"),
    VPN_SERVICE_CLASS_NOT_FOUND("vpn_service_class_not_found"),
    SERVICE_CLASS_TYPE_MISMATCH("service_class_type_mismatch"),
    SERVICE_NOT_DECLARED_IN_MANIFEST("service_not_declared_in_manifest"),
    DESCRIPTOR_SERVICE_CLASS_UNAVAILABLE("descriptor_service_class_unavailable"),
    PACKAGE_INFO_READ_FAILED("package_info_read_failed");

    /**
     * Set once by the enum's implicitly private constructor, so these seven keys are the only ones
     * there can be.
     */
    public final String key;

    IpcRuntimeCoordinatorFactory(String key) {
        this.key = key;
    }
}
