/*
 * Bundles the fragment component with the entry points for the default view-model factory and for
 * building view-with-fragment components; FragmentComponentImpl fills them in.
 */
package app.injection;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
}
