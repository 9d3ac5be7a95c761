package com.alsazo.app.vpn;

/** Told when the private transport helper process exits on its own. */
public interface ProcessEventSink {
    void onExit(int exitCode);
}
