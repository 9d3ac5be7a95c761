/*
 * Pairs a resource name with two suspend lambdas, one for a graceful close and one for a forced
 * close, and gives the trio field-based equality. The lifecycle continuations keep a list of these
 * entries next to a timeout.
 */
package com.lanlevio.basevpn.vpn.internal.service;

public final class ShutdownEntry {
    /**
     * Both functions are cast to kotlin.coroutines.jvm.internal.SuspendLambda, so passing any other function type fails here with
     * ClassCastException rather than at shutdown.
     */
    public ShutdownEntry(String name, kotlin.jvm.functions.Function1 closeGracefully, kotlin.jvm.functions.Function1 closeForce) {
        this.name = name;
        this.closeGracefully = (kotlin.coroutines.jvm.internal.SuspendLambda) closeGracefully;
        this.closeForce = (kotlin.coroutines.jvm.internal.SuspendLambda) closeForce;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShutdownEntry)) {
            return false;
        }
        ShutdownEntry shutdownEntry = (ShutdownEntry) obj;
        // name.equals throws if name is null. The lambdas compare with their own equals, which is
        // identity unless a subclass overrides it.
        return this.name.equals(shutdownEntry.name) && this.closeGracefully.equals(shutdownEntry.closeGracefully) && this.closeForce.equals(shutdownEntry.closeForce);
    }

    @Override
    public final int hashCode() {
        return (((this.name.hashCode() * 31) + this.closeGracefully.hashCode()) * 31) + this.closeForce.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as Entry, not ShutdownEntry.
        return "Entry(name=" + this.name + ", closeGracefully=" + this.closeGracefully + ", closeForce=" + this.closeForce + ")";
    }

    public final String name;

    public final kotlin.coroutines.jvm.internal.SuspendLambda closeGracefully;

    public final kotlin.coroutines.jvm.internal.SuspendLambda closeForce;
}
