/*
 * Abstract base for restart results, extended by Succeeded and RestartFailed.
 */
package com.alsazo.app.vpn;

public abstract class RestartOutcome {
}
