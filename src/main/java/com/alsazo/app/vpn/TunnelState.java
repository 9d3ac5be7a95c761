/*
 * Empty abstract base for the states TunnelHealthEvaluator returns.
 */
package com.alsazo.app.vpn;

public abstract class TunnelState {
}
