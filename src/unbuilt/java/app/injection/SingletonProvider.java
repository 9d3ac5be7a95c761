/*
 * One Provider class serves every binding through a variant and an index. Variant 0 builds the
 * application-wide objects for SingletonComponentImpl, and any other variant builds the three view
 * models for ViewModelComponentBuilderImpl. Each branch fetches its dependencies from the other
 * providers on the shared SingletonComponentImpl, so one get() may pull a whole chain. For
 * example, index 1 needs OpenVpnEngine, ServerRepository, AuthSessionStore and WgScrambleManager,
 * and ServerRepository in turn needs ApiService, Retrofit, the HTTP client and the auth
 * interceptor. Unknown indexes throw an AssertionError carrying the index.
 */
package app.injection;

import android.content.Context;

import app.network.AuthHeaderInterceptor;

import com.alsazo.app.data.api.ApiService;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import httpclient.HttpClient;
import httpclient.HttpClientBuilder;

import httplogging.RedactingLogger;

import httptime.TimeUnits;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.collections.LogLevel;

import provision.Provider;

import app.auth.AccountRepository;
import app.auth.ServerRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.account.ui.L_2;

import app.preferences.AuthSessionStore;

import t3.h_2;

import app.tunnel.OpenVpnEngine;
import app.tunnel.VpnManager;
import app.tunnel.WgScrambleManager;

import app.vpn.settings.m_2;

public final class SingletonProvider implements Provider {
    /**
     * 0 for application-wide bindings, any other value for view models.
     */
    public final int variant;
    public final SingletonComponentImpl singletonImpl;
    public final int index;

    /**
     * The arguments are (component, index, variant), so new SingletonProvider(c, 5, 0) builds the
     * Retrofit binding; the variant comes third, after the index.
     */
    public SingletonProvider(SingletonComponentImpl singletonComponentImpl, int i, int i2) {
        this.variant = i2;
        this.singletonImpl = singletonComponentImpl;
        this.index = i;
    }

    @Override
    public final Object get() {
        // Variant 0 builds the singleton bindings, any other variant builds the view models
        switch (this.variant) {
            case 0:
                switch (this.index) {
                    case 0:
                        Context provideContext = ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.appContextModule);
                        Intrinsics.checkNotNullParameter(provideContext, "context");
                        // Constructs a new store on every call; sharing one instance depends on
                        // the DoubleCheck.provider wrapper around contextProvider.
                        return new AuthSessionStore(provideContext);
                    case 1:
                        // Pulls each of its four collaborators from the component's providers, so
                        // building VpnManager first builds OpenVpnEngine, ServerRepository with
                        // its network chain, AuthSessionStore and WgScrambleManager.
                        VpnManager vpnManager = new VpnManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.appContextModule), (OpenVpnEngine) this.singletonImpl.networkMonitorProvider.get(), (ServerRepository) this.singletonImpl.serverRepositoryProvider.get(), (AuthSessionStore) this.singletonImpl.contextProvider.get(), (WgScrambleManager) this.singletonImpl.preferencesProvider.get());
                        return vpnManager;
                    case 2:
                        return new OpenVpnEngine(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.appContextModule));
                    case 3:
                        return new ServerRepository((ApiService) this.singletonImpl.apiServiceProvider.get(), (AuthSessionStore) this.singletonImpl.contextProvider.get());
                    case 4:
                        Retrofit retrofit = (Retrofit) this.singletonImpl.retrofitProvider.get();
                        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                        // Retrofit.create returns an implementation of the ApiService interface;
                        // the null check after it fails fast if none came back.
                        Object create = retrofit.create(ApiService.class);
                        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                        return (ApiService) create;
                    case 5:
                        HttpClient httpClient = (HttpClient) this.singletonImpl.okHttpClientProvider.get();
                        Intrinsics.checkNotNullParameter(httpClient, "okHttpClient");
                        // The client from index 6 and a Gson converter are attached, so ApiService
                        // calls go through that client and parse bodies with Gson.
                        Retrofit build = new Retrofit.Builder()
                                .baseUrl("https://service.example/")
                                .client(httpClient)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();

                        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                        return build;
                    case 6:
                        AuthHeaderInterceptor authHeaderInterceptor = (AuthHeaderInterceptor) this.singletonImpl.authInterceptorProvider.get();
                        Intrinsics.checkNotNullParameter(authHeaderInterceptor, "authInterceptor");
                        RedactingLogger redactingLogger = new RedactingLogger();
                        redactingLogger.level = LogLevel.SELECTED;
                        // Authorization and Cookie values are masked in the logger's output; the
                        // auth interceptor is listed first and the logger second.
                        redactingLogger.redactHeader("Authorization");
                        redactingLogger.redactHeader("Cookie");
                        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
                        ArrayList arrayList = httpClientBuilder.interceptors;
                        arrayList.add(authHeaderInterceptor);
                        arrayList.add(redactingLogger);
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        Intrinsics.checkNotNullParameter(timeUnit, "unit");
                        // The connect and read timeouts both come from the same seconds-based
                        // value.
                        httpClientBuilder.connectTimeout = TimeUnits.timeoutMillis(timeUnit);
                        httpClientBuilder.readTimeout = TimeUnits.timeoutMillis(timeUnit);
                        return new HttpClient(httpClientBuilder);
                    case 7:
                        // Reads the AuthSessionStore, so index 7 depends on index 0.
                        AuthHeaderInterceptor authHeaderInterceptor2 = new AuthHeaderInterceptor((AuthSessionStore) this.singletonImpl.contextProvider.get());
                        return authHeaderInterceptor2;
                    case 8:
                        return new WgScrambleManager(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.appContextModule));
                    case 9:
                        AccountRepository accountRepository = new AccountRepository((ApiService)
                                this.singletonImpl.apiServiceProvider.get(),
                                (AuthSessionStore) this.singletonImpl.contextProvider.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonImpl.appContextModule));
                        return accountRepository;
                    default:
                        // Reached only for an index outside 0 to 9, for example by new
                        // SingletonProvider(c, 10, 0).get().
                        throw new AssertionError(this.index);
                }
            default:
                switch (this.index) {
                    case 0:
                        // Fetches four shared objects; no wrapper sits in front of the view-model
                        // providers, so each get() returns a new L_2.
                        L_2 homeViewModel = new L_2((VpnManager) this.singletonImpl.vpnManagerProvider.get(), (ServerRepository) this.singletonImpl.serverRepositoryProvider.get(), (AccountRepository) this.singletonImpl.accountRepositoryProvider.get(), (AuthSessionStore) this.singletonImpl.contextProvider.get());
                        return homeViewModel;
                    case 1:
                        h_2 accountViewModel = new h_2((AccountRepository) this.singletonImpl.accountRepositoryProvider.get());
                        return accountViewModel;
                    case 2:
                        m_2 sessionViewModel = new m_2((AuthSessionStore) this.singletonImpl.contextProvider.get());
                        return sessionViewModel;
                    default:
                        // Variant 1 accepts indexes 0, 1 and 2; anything else throws here.
                        throw new AssertionError(this.index);
                }
        }
    }
}
