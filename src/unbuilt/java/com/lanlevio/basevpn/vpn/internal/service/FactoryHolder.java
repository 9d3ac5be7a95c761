package com.lanlevio.basevpn.vpn.internal.service;

import ipc.DescriptorFactory;

/**
 * transform and fallback are always null, so callers must handle both as absent.
 */
public final class FactoryHolder {
    public final kotlin.jvm.functions.Function0 provider;

    public final kotlin.jvm.functions.Function1 transform;

    public final kotlin.jvm.functions.Function1 fallback;

    public FactoryHolder() {
        this.provider = new DescriptorFactory(4);
        this.transform = null;
        this.fallback = null;
    }
}
