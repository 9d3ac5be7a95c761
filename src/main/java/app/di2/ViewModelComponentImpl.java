/*
 * Per-scope view model component whose map ties each view model class name to the
 * SwitchingProvider that builds it; ViewModelComponentBuilderImpl.build fills the fields after
 * construction.
 */
package app.di2;

import java.util.Map;

public final class ViewModelComponentImpl extends AppViewModelComponent {
    public SwitchingProvider authViewModel;
    public SwitchingProvider accountViewModel;
    public SwitchingProvider subscriptionViewModel;
    public SwitchingProvider settingsViewModel;
    public SwitchingProvider preferencesViewModel;

    @Override
    public final Map getHiltViewModelAssistedMap() {
        return x7.m_2.z;
    }

    @Override
    public final Map getHiltViewModelMap() {
        // Reads the fields at call time, so calling this before build assigns them would put null
        // providers in the map.
        return dagger.internal.LazyClassKeyMap.of(x7.m_2.a(5, new Object[]{"home.HomeViewModel", this.authViewModel, "login.LoginViewModel", this.accountViewModel, "app.login.PaywallViewModel", this.subscriptionViewModel, "app.settings.VpnViewModel", this.settingsViewModel, "ka.e_2", this.preferencesViewModel}, null));
    }

}
