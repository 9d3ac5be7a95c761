/*
 * Holds a descriptor provider, created as new DescriptorFactory(4), plus transform and fallback
 * function slots that are left empty.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import ipc.DescriptorFactory;

public final class FactoryHolder {
    public final functions.NullaryFunction provider;

    public final O3.c_2 transform;

    public final O3.c_2 fallback;

    public FactoryHolder() {
        this.provider = new DescriptorFactory(4);
        // This is the only constructor and the fields are final, so transform and fallback are
        // always null; readers must handle that.
        this.transform = null;
        this.fallback = null;
    }
}
