/*
 * Entry-point marker installed in the singleton component for UnblockApp; SingletonComponentBase
 * implements it, so the application's component can be cast to it.
 */
package app.injection;

import com.alsazo.app.UnblockApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = UnblockApp.class)
public interface UnblockAppEntryPoint {
}
