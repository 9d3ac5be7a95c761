/*
 * Keeps one IpcRuntimeCoordinatorFactoryDependencies bundle, unchecked for null, in a final public
 * field.
 */
package com.lanlevio.basevpn.vpn.internal.service;

public final class IpcRuntimeCoordinatorFactoryHolder {
    public final IpcRuntimeCoordinatorFactoryDependencies dependencies;

    public IpcRuntimeCoordinatorFactoryHolder(IpcRuntimeCoordinatorFactoryDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
