/*
 * Hilt entry point installed in the service component for ReliabilityMonitorService.
 * InjectedService casts the generated component to this type when it injects.
 */
package diagnostics;

import com.alsazo.app.diag.ReliabilityMonitorService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ReliabilityMonitorService.class)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface MonitorEntryPoint {
}
