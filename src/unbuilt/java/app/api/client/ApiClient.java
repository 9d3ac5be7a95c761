/*
 * Contract for a connectable service client: connect and disconnect, connection-state queries, the
 * endpoint package, minimum APK version, scopes and available features, plus callback and
 * attribution-tag setters.
 */
package app.api.client;

import app.api.internal.AccountSource;
import app.api.internal.ProgressCallbacks;
import app.statesync.SyncAdapter;

import java.util.Set;

public interface ApiClient {
    void clearCallbacks();
    void connect(AccountSource connectionInfo, Set set);
    void disconnect();
    com.google.android.gms.common.c_2[] getAvailableFeatures();
    String getEndpointPackageName();
    int getMinApkVersion();
    Set getScopes();
    void getServiceRemote(SyncAdapter statesRequestAdapter);
    boolean isConnected();
    boolean isConnecting();
    boolean requiresSignIn();
    void setAttributionTag(String str);
    void setCallbacks(ProgressCallbacks callbacks);
}
