/*
 * Two separate instances, INSTANCE and SECONDARY, each equal only to itself by identity.
 */
package com.alsazo.app.vpn;

public final class Healthy extends HealthStatus {

    public static final Healthy INSTANCE = new Healthy();

    public static final Healthy SECONDARY = new Healthy();
}
