/*
 * Groups eight runtime coordinators of the service into one immutable value: stop and start
 * coordinators, action gate, intent router, stop command router, task lifecycle router, destroy
 * orchestrator and state snapshot publisher. It performs no wiring itself. The constructor only
 * stores references, and equals, hashCode and toString walk all eight fields in declaration order.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Runtime coordinators of the base VPN service, grouped as one bundle.
 */
public final class RuntimeWiring {

    /** Coordinates stop requests. */
    @NotNull public final VpnStopper stopCoordinator;

    /** Coordinates service starts. */
    @NotNull public final ServiceLifecycleDependencies startCoordinator;

    /** Gate for service actions. */
    @NotNull public final ServiceBinderDependencies actionGate;

    /** Routes intent actions. */
    @NotNull public final ServiceBinderConfig intentRouter;

    /** Routes stop commands to the service stop implementation. */
    @NotNull public final StopCommandRouter stopCommandRouter;

    /** Routes task lifecycle events. */
    @NotNull public final ServiceTaskLifecycleRouterConfig taskLifecycleRouter;

    /** Orchestrates service destruction. */
    @NotNull public final ShutdownDependencies destroyOrchestrator;

    /** Publishes service state snapshots. */
    @NotNull public final VpnStateSnapshotPublisherConfig stateSnapshotPublisher;

    /**
     * No null checks are made; the non-null rule rests on annotations alone. Field types do not
     * always match their names: actionGate holds a ServiceBinderDependencies, intentRouter a
     * ServiceBinderConfig and destroyOrchestrator a ShutdownDependencies.
     */
    public RuntimeWiring(
            @NotNull VpnStopper stopCoordinator,
            @NotNull ServiceLifecycleDependencies startCoordinator,
            @NotNull ServiceBinderDependencies actionGate,
            @NotNull ServiceBinderConfig intentRouter,
            @NotNull StopCommandRouter stopCommandRouter,
            @NotNull ServiceTaskLifecycleRouterConfig taskLifecycleRouter,
            @NotNull ShutdownDependencies destroyOrchestrator,
            @NotNull VpnStateSnapshotPublisherConfig stateSnapshotPublisher
    ) {
        this.stopCoordinator = stopCoordinator;
        this.startCoordinator = startCoordinator;
        this.actionGate = actionGate;
        this.intentRouter = intentRouter;
        this.stopCommandRouter = stopCommandRouter;
        this.taskLifecycleRouter = taskLifecycleRouter;
        this.destroyOrchestrator = destroyOrchestrator;
        this.stateSnapshotPublisher = stateSnapshotPublisher;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeWiring)) {
            return false;
        }
        RuntimeWiring that = (RuntimeWiring) other;
        // All eight fields are compared with Intrinsics.areEqual, and the first mismatch ends the
        // check.
        if (!Intrinsics.areEqual(stopCoordinator, that.stopCoordinator)) {
            return false;
        }
        if (!Intrinsics.areEqual(startCoordinator, that.startCoordinator)) {
            return false;
        }
        if (!Intrinsics.areEqual(actionGate, that.actionGate)) {
            return false;
        }
        if (!Intrinsics.areEqual(intentRouter, that.intentRouter)) {
            return false;
        }
        if (!Intrinsics.areEqual(stopCommandRouter, that.stopCommandRouter)) {
            return false;
        }
        if (!Intrinsics.areEqual(taskLifecycleRouter, that.taskLifecycleRouter)) {
            return false;
        }
        if (!Intrinsics.areEqual(destroyOrchestrator, that.destroyOrchestrator)) {
            return false;
        }
        if (!Intrinsics.areEqual(stateSnapshotPublisher, that.stateSnapshotPublisher)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: hash 1 for stopCoordinator and 0 for all others gives 31 to the seventh power,
        // 27512614111, which exceeds int range and wraps to 1742810335; the wrap is harmless for
        // hashing.
        int result = stopCoordinator.hashCode() * 31;
        result = (startCoordinator.hashCode() + result) * 31;
        result = (actionGate.hashCode() + result) * 31;
        result = (intentRouter.hashCode() + result) * 31;
        result = (stopCommandRouter.hashCode() + result) * 31;
        result = (taskLifecycleRouter.hashCode() + result) * 31;
        result = (destroyOrchestrator.hashCode() + result) * 31;
        return stateSnapshotPublisher.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The printed label is BaseVpnServiceRuntimeWiring.
        return "BaseVpnServiceRuntimeWiring(stopCoordinator=" + stopCoordinator + ", startCoordinator=" + startCoordinator
                + ", actionGate=" + actionGate + ", intentRouter=" + intentRouter + ", stopCommandRouter="
                + stopCommandRouter + ", taskLifecycleRouter=" + taskLifecycleRouter + ", destroyOrchestrator="
                + destroyOrchestrator + ", stateSnapshotPublisher=" + stateSnapshotPublisher + ")";
    }
}
