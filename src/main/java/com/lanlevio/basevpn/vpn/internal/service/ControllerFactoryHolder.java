/*
 * Wraps one ControllerFactoryDependencies bundle in a public final field, with no checks or
 * behavior of its own.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import org.jetbrains.annotations.NotNull;

public final class ControllerFactoryHolder {

    /** Dependencies used to construct the internal controller implementation. */
    public final @NotNull ControllerFactoryDependencies controllerFactoryDependencies;

/**
 * No null check is made here.
 */
public ControllerFactoryHolder(@NotNull ControllerFactoryDependencies controllerFactoryDependencies) {

        this.controllerFactoryDependencies =  controllerFactoryDependencies;

    }

}
