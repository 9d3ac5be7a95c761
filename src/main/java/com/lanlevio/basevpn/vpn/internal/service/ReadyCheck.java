/*
 * A single-method contract that answers whether something is ready.
 */
package com.lanlevio.basevpn.vpn.internal.service;

public interface ReadyCheck {
   boolean isReady();
}
