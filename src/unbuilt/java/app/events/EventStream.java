/*
 * Wraps one shared event flow created with DROP_OLDEST overflow. It offers a suspending emit and a
 * non-suspending tryEmit.
 */
package app.events;

import app.events.h_2;

import sc.q_2;

import td.v0_2;
import td.w0_2;

import xc.a_2;

import yc.c_2;

public final class EventStream {
   public final v0_2 events = w0_2.b(0, 16, sd.a_2.DROP_OLDEST, 1);

   public final Object emit(h_2 event, c_2 continuation) {
      Object result = this.events.emit(event, continuation);
      // Passes the suspension marker through unchanged and otherwise returns q_2.a.
      return result == a_2.COROUTINE_SUSPENDED ? result : q_2.a;
   }

   public final void tryEmit(h_2 event) {
      this.events.f(event);
   }
}
