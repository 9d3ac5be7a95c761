package com.lanlevio.basevpn.vpn.internal.service;

import org.jetbrains.annotations.NotNull;

/**
 * Holder of the service lifecycle delegate dependencies.
 */
public final class LifecycleDelegateHolder {

    /** Lifecycle wiring dependency bundle. */
    @NotNull public final LifecycleDelegateDependencies lifecycleDependencies;

    /**
     * Keeps one lifecycle bundle. The final field is never reassigned after construction.
     */
    public LifecycleDelegateHolder(@NotNull LifecycleDelegateDependencies lifecycleDependencies) {
        this.lifecycleDependencies = lifecycleDependencies;
    }
}
