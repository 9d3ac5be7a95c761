/*
 * Callback pair for a connection that is established or suspended, the latter with an integer
 * cause.
 */
package app.client;

public interface ConnectionCallbacks {
   void onConnected();

   void onConnectionSuspended(int cause);
}
