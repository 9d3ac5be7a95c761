/*
 * Holds four Kotlin function objects as an immutable value: one taking a single argument and three
 * taking none. The class only stores them and never invokes them. It supplies data-class-style
 * equals, hashCode and toString. A fixed 200 ms shutdown wait enters the hash and the text form,
 * though no field holds it.
 */
package com.lanlevio.basevpn.vpn.internal.service;


public final class BaseVpnServiceBootstrapLifecycleDependencies {

    public final kotlin.jvm.functions.Function1 ensureServiceActive;
    public final kotlin.jvm.functions.Function0 isDestroying;
    public final kotlin.jvm.functions.Function0 isControllerReady;
    public final kotlin.jvm.functions.Function0 isServiceScopeActive;

    public BaseVpnServiceBootstrapLifecycleDependencies(kotlin.jvm.functions.Function1 ensureServiceActive, kotlin.jvm.functions.Function0 isDestroying, kotlin.jvm.functions.Function0 isControllerReady, kotlin.jvm.functions.Function0 isServiceScopeActive) {

        this.ensureServiceActive = ensureServiceActive;
        this.isDestroying = isDestroying;
        this.isControllerReady = isControllerReady;
        this.isServiceScopeActive = isServiceScopeActive;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaseVpnServiceBootstrapLifecycleDependencies)) {
            return false;
        }
        BaseVpnServiceBootstrapLifecycleDependencies other = (BaseVpnServiceBootstrapLifecycleDependencies) o;
        // Each field is compared with its own equals, so a null field throws NullPointerException
        // here and in hashCode.
        if (!ensureServiceActive.equals(other.ensureServiceActive)) {
            return false;
        }
        if (!isDestroying.equals(other.isDestroying)) {
            return false;
        }
        if (!isControllerReady.equals(other.isControllerReady)) {
            return false;
        }
        if (!isServiceScopeActive.equals(other.isServiceScopeActive)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With every field hash equal to 1, the steps give 31, 992, 30783 and 954304, and the
        // method returns 954504.
        int result = ensureServiceActive.hashCode() * 31;
        result = (isDestroying.hashCode() + result) * 31;
        result = (isControllerReady.hashCode() + result) * 31;
        result = (isServiceScopeActive.hashCode() + result) * 31;
        // The shutdown wait limit is fixed at 200 ms.
        return Long.hashCode(200L) + result;
    }

    @Override
    public String toString() {
        return "BaseVpnServiceBootstrapLifecycleDependencies(ensureServiceActive=" + ensureServiceActive + ", isDestroying=" + isDestroying
                + ", isControllerReady=" + isControllerReady + ", isServiceScopeActive=" + isServiceScopeActive + ", maxMainThreadShutdownWaitMs=200)";
    }

}
