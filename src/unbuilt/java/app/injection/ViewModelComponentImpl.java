/*
 * View-model component holding three providers set by ViewModelComponentBuilderImpl.build(); it
 * maps three view-model keys to them and registers no assisted view models.
 */
package app.injection;

import java.util.Collections;
import java.util.Map;

import maps.MapBuilder;

import provision.ViewModelMapFactory;

public final class ViewModelComponentImpl extends HiltViewModelComponentBase {
    public SingletonProvider preferencesViewModelProvider;
    public SingletonProvider serverViewModelProvider;
    public SingletonProvider vpnViewModelProvider;

    @Override
    public final Map getHiltViewModelMap() {
        MapBuilder mapBuilder = new MapBuilder(2);
        // The fields are read at call time, so calling this before build() fills them would map
        // the keys to null.
        SingletonProvider vpnProvider = this.vpnViewModelProvider;
        Map contributions = mapBuilder.contributions;
        contributions.put("s3.L", vpnProvider);
        contributions.put("t3.h", this.serverViewModelProvider);
        contributions.put("w3.m", this.preferencesViewModelProvider);
        Map map = contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
        return new ViewModelMapFactory(map);
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // Always an empty map; no assisted view models are registered.
        return Collections.emptyMap();
    }
}
