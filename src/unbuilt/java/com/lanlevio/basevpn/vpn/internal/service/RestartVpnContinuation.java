/*
 * Keeps the state of a suspended BaseVpnService.restartVpn call: the resumed result, a label and
 * the VpnStartConfig held across suspension.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import app.config.VpnStartConfig;

public final class RestartVpnContinuation extends H3.c_2 {
    public RestartVpnContinuation(BaseVpnService baseVpnService, F3.d_2 continuation) {
        super(continuation);
        this.service = baseVpnService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the top bit of label and keeps its other bits.
        // restartVpn is then called again with a null config and this object.
        this.label |= Integer.MIN_VALUE;
        return this.service.restartVpn(null, this);
    }

    public Object result;

    public int label;

    public VpnStartConfig connection;

    public final BaseVpnService service;
}
