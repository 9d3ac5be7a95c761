/*
 * Bundles four callbacks: two StateAccessor values named isShutdown and currentState, a
 * StateTransitionHandler named enqueueConnect and a ProcessorStarter named enqueueDisconnect; all
 * four take part in equals and hashCode.
 */
package app.command;

import app.collections.StateAccessor;
import vpn.state.ProcessorStarter;
import vpn.state.StateTransitionHandler;

public final class StateCallbacks {
    public final StateAccessor currentState;
    public final StateAccessor isShutdown;
    public final StateTransitionHandler enqueueConnect;
    public final ProcessorStarter enqueueDisconnect;

    /**
     * Constructor order is isShutdown, then currentState, then the two handlers, which differs
     * from field declaration order; both accessors share a type, so swapping them still compiles.
     */
    public StateCallbacks(StateAccessor isShutdown, StateAccessor currentState, StateTransitionHandler enqueueConnect, ProcessorStarter enqueueDisconnect) {
        this.isShutdown = isShutdown;
        this.currentState = currentState;
        this.enqueueConnect = enqueueConnect;
        this.enqueueDisconnect = enqueueDisconnect;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateCallbacks)) {
            return false;
        }
        StateCallbacks stateCallbacks = (StateCallbacks) obj;
        return this.isShutdown.equals(stateCallbacks.isShutdown)
                && this.currentState.equals(stateCallbacks.currentState)
                && this.enqueueConnect.equals(stateCallbacks.enqueueConnect)
                && this.enqueueDisconnect.equals(stateCallbacks.enqueueDisconnect);
    }

    public int hashCode() {
        // Combines the four hashes in constructor order with multiplier 31, over the same fields
        // equals compares.
        return (((((this.isShutdown.hashCode() * 31) + this.currentState.hashCode()) * 31) + this.enqueueConnect.hashCode()) * 31) + this.enqueueDisconnect.hashCode();
    }

    public String toString() {
        // Text is labelled VpnStateHolderCommandCallbacks rather than the class name, so log
        // searches need that label.
        return "VpnStateHolderCommandCallbacks(isShutdown=" + this.isShutdown + ", currentState=" + this.currentState + ", enqueueConnect=" + this.enqueueConnect + ", enqueueDisconnect=" + this.enqueueDisconnect + ")";
    }
}
