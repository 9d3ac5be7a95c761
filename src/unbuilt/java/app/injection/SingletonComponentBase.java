/*
 * Gathers the interfaces the application-wide component serves: the UnblockApp and relay entry
 * points, the fragment-context flag, and builders for activity-retained and service components.
 * SingletonComponentImpl provides the methods and the bindings behind them.
 */
package app.injection;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import entrypoints.SingletonEntryPointMarker;

import app.tunnel.RelayEntryPoint;

public abstract class SingletonComponentBase implements GeneratedComponent, UnblockAppEntryPoint, SingletonEntryPointMarker, RelayEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent {
}
