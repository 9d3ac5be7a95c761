package core;

import com.alsazo.app.UnblockApp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * UnblockApp's injector entry point in the singleton component. UnblockApp casts its generated
 * component to it before reading the singleton providers.
 */
@OriginatingElement(topLevelClass = UnblockApp.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppComponent {
}
