package app.di2;

import app.navigation.NavigationEntryPoint;

import com.alsazo.app.vpn.ReceiverEntryPoint;
import com.alsazo.app.vpn.VpnEntryPoint;

import core.AppComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the singleton component. It joins every entry point installed in the singleton
 * component, so the one component object can be cast to any of them.
 */
public abstract class AppSingletonComponent implements AppComponent, NavigationEntryPoint, VpnEntryPoint, ReceiverEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
