/*
 * Builds every injectable object in the app from a binding id, taking dependencies through the
 * singleton component's cached providers. Network objects form a chain: AuthManager and
 * ManifestStore feed the interceptors and DNS of the OkHttpClient, which backs Retrofit, which
 * creates ApiService. The repositories, billing and VPN classes then take ApiService. View models
 * are built from the same cached singletons, so they share state with the activity and with each
 * other.
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.billing.PlayBillingManager;

import com.alsazo.app.data.api.ApiBaseUrl;
import com.alsazo.app.data.api.ApiClient;
import com.alsazo.app.data.api.ApiService;
import com.alsazo.app.data.api.AuthInterceptor;
import com.alsazo.app.data.api.EndpointInterceptor;
import com.alsazo.app.data.api.BootstrapDns;
import com.alsazo.app.data.api.ManifestStore;
import com.alsazo.app.data.api.RequestInterceptor;
import com.alsazo.app.data.repository.AuthRepository;
import com.alsazo.app.data.repository.FreeSessionRepository;
import com.alsazo.app.data.repository.ServerRepository;
import com.alsazo.app.vpn.VpnApiGateway;
import com.alsazo.app.vpn.VpnManager;

import com.alsazo.app.vpn.VpnController;

import coordinator.VpnCoordinator;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.ads4.AdsManager;

import home.HomeViewModel;

import endpoint.EndpointLambda;

import app.flow.AuthManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient.Builder;

import tracking.ConversionTracker;

/**
 * One provider class covers every binding. injectionSiteIndex 0 selects singleton bindings, any
 * other value selects view model bindings, and id picks the binding inside that group. Each get
 * constructs a new object. The singleton component wraps these providers with dagger.internal.DoubleCheck.provider, while view
 * model providers are used as they are.
 */
public final class SwitchingProvider implements dagger.internal.Provider {
    /**
     * Fixed at construction; get switches first on injectionSiteIndex, then on id.
     */
    public final int injectionSiteIndex;
    public final SingletonComponentImpl singletonImpl;
    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonImpl, int id, int injectionSiteIndex) {
        this.injectionSiteIndex = injectionSiteIndex;
        this.singletonImpl = singletonImpl;
        this.id = id;
    }

    @Override
    public final Object get() {
        // SingletonComponentImpl passes index 0 and ViewModelComponentBuilderImpl passes 1; any
        // non-zero index takes the view model branch.
        switch (injectionSiteIndex) {
            case 0:
                {
                    // singleton bindings
                    SingletonComponentImpl singletonImpl = this.singletonImpl;
                    int id = this.id;
                    Object o;
                    switch (id) {
                        case 0:
                            // Returns the existing VpnController.INSTANCE rather than constructing
                            // one, so every get yields that same object.
                            o = VpnController.INSTANCE;
                            break;
                        case 1:
                            // Depends on serverRepository and authManager, so its first get builds
                            // the whole network chain beforehand.
                            o = new VpnManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule),
                                    (ServerRepository) singletonImpl.serverRepository.get(), (AuthManager) singletonImpl.authManager.get());
                            break;
                        case 2:
                            o = new ServerRepository((ApiService) singletonImpl.apiService.get(), (AuthManager) singletonImpl.authManager.get(),
                                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
                            break;
                        case 3:
                            {
                                Retrofit retrofit = (Retrofit) singletonImpl.retrofit.get();
                                // Retrofit generates the ApiService implementation from the
                                // interface's annotated methods.
                                o = retrofit.create(ApiService.class);
                                break;
                            }
                        case 4:
                            {
                                OkHttpClient client = (OkHttpClient) singletonImpl.okHttpClient.get();
                                // Retrofit.Builder.baseUrl rejects a URL whose path does not end
                                // in a slash, so whatever ApiBaseUrl.or returns must keep that
                                // trailing slash; the Gson converter turns JSON bodies into
                                // ApiService return types.
                                o = new Retrofit.Builder().baseUrl(ApiBaseUrl.or("https://api.example/")).client(client)
                                        .addConverterFactory(GsonConverterFactory.create()).build();
                                break;
                            }
                        case 5:
                            {
                                AuthInterceptor authInterceptor = (AuthInterceptor) singletonImpl.authInterceptor.get();
                                ManifestStore endpointStore = (ManifestStore) singletonImpl.endpointStore.get();
                                okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
                                // keep credentials out of the logs
                                logging.redactHeader("Authorization");
                                logging.redactHeader("Cookie");
                                Builder builder = new Builder();
                                // Application interceptors run in the order added: auth, request
                                // and endpoint changes apply first, and logging sees the final
                                // request, with the two redacted headers hidden.
                                java.util.List interceptors = builder.interceptors();
                                interceptors.add(authInterceptor);
                                interceptors.add(RequestInterceptor.INSTANCE);
                                // EndpointInterceptor and the DNS below read the same cached
                                // ManifestStore, through EndpointLambda built with 0 and with 1.
                                interceptors.add(new EndpointInterceptor(0, new EndpointLambda(endpointStore, 0)));
                                interceptors.add(logging);
                                TimeUnit unit = TimeUnit.SECONDS;
                                // A connection must open within 10 seconds and each read must
                                // return data within 30, otherwise OkHttp fails the call with a
                                // timeout exception.
                                builder.connectTimeout(10L, unit);
                                builder.readTimeout(30L, unit);
                                builder.dns(new BootstrapDns(new EndpointLambda(endpointStore, 1)));
                                o = new OkHttpClient(builder);
                                break;
                            }
                        case 6:
                            // Gets the same cached AuthManager that the repositories and view
                            // models get.
                            o = new AuthInterceptor((AuthManager) singletonImpl.authManager.get());
                            break;
                        case 7:
                            {
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule);
                                // Uses the application context from Hilt's context module rather
                                // than an activity context, so this singleton holds no activity.
                                o = new AuthManager(context);
                                break;
                            }
                        case 8:
                            {
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule);
                                o = new ManifestStore(context);
                                break;
                            }
                        case 9:
                            {
                                OkHttpClient client = (OkHttpClient) singletonImpl.okHttpClient.get();
                                ManifestStore store = (ManifestStore) singletonImpl.endpointStore.get();
                                // Takes the same cached OkHttpClient and ManifestStore instances
                                // as the Retrofit path.
                                o = new ApiClient(client, store);
                                break;
                            }
                        case 10:
                            o = new AuthRepository((ApiService) singletonImpl.apiService.get(), (AuthManager) singletonImpl.authManager.get());
                            break;
                        case 11:
                            o = new PlayBillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule),
                                    (ApiService) singletonImpl.apiService.get());
                            break;
                        case 12:
                            o = new FreeSessionRepository((ApiService) singletonImpl.apiService.get(), (AuthManager) singletonImpl.authManager.get());
                            break;
                        case 13:
                            // The VpnController provider is id 0, which always returns the single
                            // INSTANCE.
                            o = new VpnCoordinator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule),
                                    (VpnController) singletonImpl.vpnController.get());
                            break;
                        case 14:
                            o = new VpnApiGateway((ApiService) singletonImpl.apiService.get());
                            break;
                        case 15:
                            // ConversionTracker needs VpnManager, so its first get also builds the
                            // network chain behind it.
                            o = new ConversionTracker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule),
                                    (VpnManager) singletonImpl.vpnManager.get());
                            break;
                        case 16:
                            // AdsManager needs ConversionTracker, so its first get runs id 15 and
                            // everything id 15 needs.
                            o = new AdsManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule),
                                    (ConversionTracker) singletonImpl.conversionTrackerProvider.get());
                            break;
                        default:
                            // Valid singleton ids are 0 to 16; any other id is a wiring error.
                            throw new AssertionError(id);
                    }
                    // Returned uncached; the DoubleCheck wrapper in SingletonComponentImpl stores
                    // it.
                    return o;
                }
            default:
                {
                    // view model bindings
                    SingletonComponentImpl singletonImpl = this.singletonImpl;
                    int id = this.id;
                    // Nothing here is wrapped in DoubleCheck, so each get builds a new view model,
                    // while every dependency it takes is a cached singleton. Valid ids are 0
                    // HomeViewModel, 1 LoginViewModel, 2 PaywallViewModel, 3 VpnViewModel and 4
                    // ka.e_2.
                    ViewModel viewModel;
                    if (id != 0) {
                        if (id != 1) {
                            if (id != 2) {
                                if (id != 3) {
                                    if (id != 4) {
                                        // A negative id or any id above 4 ends here.
                                        throw new AssertionError(id);
                                    }
                                    viewModel = new ka.e_2(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule),
                                            (AuthManager) singletonImpl.authManager.get());
                                } else {
                                    viewModel = new app.settings.VpnViewModel((AuthManager) singletonImpl.authManager.get(), (PlayBillingManager) singletonImpl.billingManager.get(),
                                            (VpnManager) singletonImpl.vpnManager.get());
                                }
                            } else {
                                viewModel = new app.login.PaywallViewModel((AuthRepository) singletonImpl.authRepository.get(),
                                        (PlayBillingManager) singletonImpl.billingManager.get(), (AuthManager) singletonImpl.authManager.get());
                            }
                        } else {
                            viewModel = new login.LoginViewModel((AuthRepository) singletonImpl.authRepository.get());
                        }
                    } else {
                        // Takes seven singletons, so its first get can build every singleton
                        // binding except ids 0, 9, 13 and 14.
                        viewModel = new HomeViewModel((VpnManager) singletonImpl.vpnManager.get(), (ServerRepository) singletonImpl.serverRepository.get(),
                                (AuthRepository) singletonImpl.authRepository.get(), (AuthManager) singletonImpl.authManager.get(),
                                (PlayBillingManager) singletonImpl.billingManager.get(), (FreeSessionRepository) singletonImpl.freeSessionRepository.get(),
                                (AdsManager) singletonImpl.adsManager.get());
                    }
                    return viewModel;
                }
        }
    }
}
