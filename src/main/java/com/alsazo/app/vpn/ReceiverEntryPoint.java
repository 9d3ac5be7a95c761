package com.alsazo.app.vpn;

import app.flow.AuthManager;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Provider;

/**
 * What the boot receiver takes from the singleton component: the preferences and the VPN
 * manager, each through its provider so that nothing is built before it is needed.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ReceiverEntryPoint {
    Provider<AuthManager> getPreferencesProvider();

    Provider<VpnManager> getVpnManager();
}
