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
        // Key and provider pairs alternate, and 5 is the pair count. The keys must match
        // getViewModelKeys in ActivityComponentImpl.
        return new qc.b_2(x7.m_2.a(5, new Object[]{"ea.a1", this.authViewModel, "fa.i", this.accountViewModel, "ia.h", this.subscriptionViewModel, "ja.w", this.settingsViewModel, "ka.e", this.preferencesViewModel}, null));
    }

}
