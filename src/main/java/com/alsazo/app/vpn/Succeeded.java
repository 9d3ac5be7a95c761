/*
 * Single shared success outcome, compared by identity because equals is not overridden.
 */
package com.alsazo.app.vpn;

public final class Succeeded extends RestartOutcome {

    public static final Succeeded INSTANCE = new Succeeded();
}
