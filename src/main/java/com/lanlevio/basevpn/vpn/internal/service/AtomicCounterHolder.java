/*
 * Holds one thread-safe integer counter, starting at zero, that callers share by reference.
 */
package com.lanlevio.basevpn.vpn.internal.service;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounterHolder {
   public final AtomicInteger counter = new AtomicInteger(0);
}
