/*
 * Callback receiving one u6.b_2 result through onResult.
 */
package app.client;

public interface ResultCallback {
   void onResult(u6.b_2 result);
}
