/*
 * Contract for a service client. It covers connect and disconnect, connection state queries, a
 * listener, remote service requests with a scope set, feature and version data, the account name
 * and the sign-in requirement.
 */
package app.client;

import java.util.Set;

import ads.events.ReceiverEntryPoint;

public interface ClientCallbacks {
   void disconnect();

   boolean isConnected();

   boolean isConnecting();

   void connect();

   void setListener(x6.d_2 listener);

   void getRemoteService(x6.i_2 service, Set scopes);

   void setConnectionResult(ReceiverEntryPoint entryPoint);

   Set getScopes();

   u6.d_2[] getAvailableFeatures();

   int getMinApkVersion();

   String getEndpointPackageName();

   void setAccountName(String accountName);

   boolean requiresSignIn();
}
