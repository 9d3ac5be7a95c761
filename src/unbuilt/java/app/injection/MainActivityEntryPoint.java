/*
 * Entry-point marker installed in the activity component for MainActivity; ActivityComponentBase
 * implements it, so the activity's component can be cast to it.
 */
package app.injection;

import com.alsazo.app.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MainActivity.class)
public interface MainActivityEntryPoint {
}
