/*
 * Abstract base for health results; Healthy and Unhealthy extend it here.
 */
package com.alsazo.app.vpn;

public abstract class HealthStatus {
}
