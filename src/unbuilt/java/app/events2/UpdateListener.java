/*
 * Listener whose onUpdate receives a j7.i_2 value.
 */
package app.events2;

import j7.i_2;

public interface UpdateListener {
   void onUpdate(i_2 update);
}
