package app.di2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import billing.BillingManager;

import com.alsazo.app.data.api.ApiClient;
import com.alsazo.app.data.api.ApiService;
import com.alsazo.app.data.api.AuthInterceptor;
import com.alsazo.app.data.api.EndpointInterceptor;
import com.alsazo.app.data.api.EndpointResolver;
import com.alsazo.app.data.api.EndpointStore;
import com.alsazo.app.data.api.RequestInterceptor;
import com.alsazo.app.data.repository.AuthRepository;
import com.alsazo.app.data.repository.FreeSessionRepository;
import com.alsazo.app.data.repository.ServerRepository;
import com.alsazo.app.vpn.VpnApiGateway;
import com.alsazo.app.vpn.VpnManager;

import com.alsazo.app.vpn.VpnController;

import coordinator.VpnCoordinator;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.home.a1_2;

import endpoint.EndpointLambda;

import app.flow.AuthManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient.Builder;

/**
 * One provider class covers every binding. injectionSiteIndex 0 selects singleton bindings, any
 * other value selects view model bindings, and id picks the binding inside that group. Each get
 * constructs a new object. The singleton component wraps these providers with dagger.internal.DoubleCheck.provider, while view
 * model providers are used as they are.
 */
public final class SwitchingProvider implements dagger.internal.Provider {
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
        // A binding must never read a provider whose chain leads back to itself, or get would
        // recurse without end.
        switch (injectionSiteIndex) {
            case 0:
                {
                    // singleton bindings
                    SingletonComponentImpl singletonImpl = this.singletonImpl;
                    int id = this.id;
                    Object o;
                    switch (id) {
                        case 0:
                            // Dependencies come from the component's provider fields and are never
                            // built inline, so they share whatever scoping those fields apply.
                            o = new VpnController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule),
                                    (VpnManager) singletonImpl.vpnManager.get());
                            break;
                        case 1:
                            o = new VpnManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule),
                                    (ServerRepository) singletonImpl.serverRepository.get(), (AuthManager) singletonImpl.authManager.get());
                            break;
                        case 2:
                            o = new ServerRepository((ApiService) singletonImpl.apiService.get(), (AuthManager) singletonImpl.authManager.get(),
                                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
                            break;
                        case 3:
                            {
                                // The ApiService implementation is generated from the shared
                                // Retrofit instance.
                                Retrofit retrofit = (Retrofit) singletonImpl.retrofit.get();
                                o = retrofit.create(ApiService.class);
                                break;
                            }
                        case 4:
                            {
                                OkHttpClient client = (OkHttpClient) singletonImpl.okHttpClient.get();
                                // Retrofit requires the base URL to end in a slash, and relative
                                // endpoint paths resolve against it.
                                o = new Retrofit.Builder().baseUrl("https://api.example/").client(client)
                                        .addConverterFactory(GsonConverterFactory.create()).build();
                                break;
                            }
                        case 5:
                            {
                                AuthInterceptor authInterceptor = (AuthInterceptor) singletonImpl.authInterceptor.get();
                                EndpointStore endpointStore = (EndpointStore) singletonImpl.endpointStore.get();
                                me.b_2 logging = new me.b_2();
                                logging.a = tc.v_2.t;
                                // keep credentials out of the logs
                                logging.b("Authorization");
                                logging.b("Cookie");
                                Builder builder = new Builder();
                                ArrayList interceptors = builder.c;
                                // Interceptors run in the order added. Auth and request changes
                                // are applied before the endpoint interceptor, and logging comes
                                // last so it sees the final request with the listed headers
                                // redacted.
                                interceptors.add(authInterceptor);
                                interceptors.add(RequestInterceptor.INSTANCE);
                                interceptors.add(new EndpointInterceptor(0, new EndpointLambda(endpointStore, 0)));
                                interceptors.add(logging);
                                TimeUnit unit = TimeUnit.SECONDS;
                                builder.b(10L, unit);
                                builder.x = ae.b_2.b(30L, unit);
                                // The interceptor and the resolver both read the same
                                // endpointStore, through EndpointLambda kinds 0 and 1.
                                builder.c(new EndpointResolver(new EndpointLambda(endpointStore, 1)));
                                o = new OkHttpClient(builder);
                                break;
                            }
                        case 6:
                            o = new AuthInterceptor((AuthManager) singletonImpl.authManager.get());
                            break;
                        case 7:
                            {
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule);
                                o = new AuthManager(context);
                                break;
                            }
                        case 8:
                            {
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule);
                                o = new EndpointStore(context);
                                break;
                            }
                        case 9:
                            {
                                OkHttpClient client = (OkHttpClient) singletonImpl.okHttpClient.get();
                                EndpointStore store = (EndpointStore) singletonImpl.endpointStore.get();
                                // ApiClient shares the configured OkHttpClient, so it uses the
                                // same interceptors and timeouts as Retrofit.
                                o = new ApiClient(client, store);
                                break;
                            }
                        case 10:
                            o = new AuthRepository((ApiService) singletonImpl.apiService.get(), (AuthManager) singletonImpl.authManager.get());
                            break;
                        case 11:
                            o = new BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule),
                                    (ApiService) singletonImpl.apiService.get());
                            break;
                        case 12:
                            o = new FreeSessionRepository((ApiService) singletonImpl.apiService.get(), (AuthManager) singletonImpl.authManager.get());
                            break;
                        case 13:
                            o = new VpnCoordinator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule),
                                    (VpnController) singletonImpl.vpnController.get());
                            break;
                        case 14:
                            o = new VpnApiGateway((ApiService) singletonImpl.apiService.get());
                            break;
                        default:
                            // Valid singleton ids are 0 to 14; any other id is a wiring error.
                            throw new AssertionError(id);
                    }
                    return o;
                }
            default:
                {
                    // view model bindings
                    SingletonComponentImpl singletonImpl = this.singletonImpl;
                    int id = this.id;
                    ViewModel viewModel;
                    // Ids 0 to 4 follow the order set in ViewModelComponentBuilderImpl.build, and
                    // any other id throws.
                    if (id != 0) {
                        if (id != 1) {
                            if (id != 2) {
                                if (id != 3) {
                                    if (id != 4) {
                                        throw new AssertionError(id);
                                    }
                                    viewModel = new ka.e_2(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule),
                                            (AuthManager) singletonImpl.authManager.get());
                                } else {
                                    viewModel = new ja.w_2((AuthManager) singletonImpl.authManager.get(), (BillingManager) singletonImpl.billingManager.get(),
                                            (VpnManager) singletonImpl.vpnManager.get());
                                }
                            } else {
                                viewModel = new ia.h_2((AuthRepository) singletonImpl.authRepository.get(),
                                        (BillingManager) singletonImpl.billingManager.get(), (AuthManager) singletonImpl.authManager.get());
                            }
                        } else {
                            viewModel = new fa.i_2((AuthRepository) singletonImpl.authRepository.get());
                        }
                    } else {
                        // First use resolves the whole chain. For example, vpnManager pulls
                        // serverRepository, then apiService, then retrofit, then okHttpClient.
                        viewModel = new a1_2((VpnManager) singletonImpl.vpnManager.get(), (ServerRepository) singletonImpl.serverRepository.get(),
                                (AuthRepository) singletonImpl.authRepository.get(), (AuthManager) singletonImpl.authManager.get(),
                                (BillingManager) singletonImpl.billingManager.get(), (FreeSessionRepository) singletonImpl.freeSessionRepository.get(),
                                (VpnCoordinator) singletonImpl.vpnCoordinator.get());
                    }
                    return viewModel;
                }
        }
    }
}
