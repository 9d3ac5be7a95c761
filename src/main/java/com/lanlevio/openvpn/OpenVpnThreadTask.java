/*
 * Runs one control action on an OpenVPNThreadv3, chosen by an int code, so the action can be
 * handed to anything that runs a Runnable.
 */
package com.lanlevio.openvpn;

public final class OpenVpnThreadTask implements Runnable {

    public final int action;
    public final OpenVPNThreadv3 thread;

    public OpenVpnThreadTask(OpenVPNThreadv3 thread, int action) {

        this.action = action;
        this.thread = thread;

    }

    @Override
    public void run() {
        switch (action) {
            case 0: OpenVPNThreadv3.startSession(thread); break;
            case 1: thread.stop(); break;
            case 2: OpenVPNThreadv3.pauseSession(thread); break;
            // Any code other than 0, 1 or 2 resumes, including negatives.
            default: OpenVPNThreadv3.resumeSession(thread); break;
        }
    }

}
