package app.di2;

import com.alsazo.app.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty marker interface installed in the activity component for MainActivity;
 * MainActivityInjector casts the activity's generated component to it before reaching the
 * singleton component through ActivityComponentImpl.
 */
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityEntryPoint {
}
