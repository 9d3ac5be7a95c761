package com.alsazo.app.vpn;

/**
 * Where one native runtime stands in its life: not started, starting, live, ended by a terminal
 * event, or stopped on request. Only STARTING and LIVE can still end in a terminal event.
 */
public enum ConnectionPhase {
    NONE,
    STARTING,
    LIVE,
    TERMINAL,
    STOPPED
}
