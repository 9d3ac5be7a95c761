/*
 * Hilt entry point installed in the service component for SingBoxTunnelService; it declares no
 * methods.
 */
package com.alsazo.app.vpn;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ServiceComponent.class})
@OriginatingElement(topLevelClass = SingBoxTunnelService.class)
@GeneratedEntryPoint
public interface TunnelServiceEntryPoint {
}
