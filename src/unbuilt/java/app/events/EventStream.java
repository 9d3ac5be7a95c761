package app.events;

import app.events.h_2;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableSharedFlow;
import td.w0_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventStream {
   public final MutableSharedFlow events = w0_2.b(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST, 1);

   public final Object emit(h_2 event, ContinuationImpl continuation) {
      Object result = this.events.emit(event, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
   }

   public final void tryEmit(h_2 event) {
      this.events.f(event);
   }
}
