/*
 * Listener whose onError receives a c6.d1_2 value.
 */
package app.events2;

import c6.d1_2;

public interface ErrorListener {
   void onError(d1_2 error);
}
