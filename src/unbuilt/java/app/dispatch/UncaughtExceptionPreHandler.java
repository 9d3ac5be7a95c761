/*
 * A coroutine exception handler that, only on API levels 26 and 27, passes each exception to
 * whatever handler Thread.getUncaughtExceptionPreHandler returns. The method is found by
 * reflection on first use. The outcome, a Method or null, is cached in _preHandler, so later calls
 * skip the lookup.
 */
package app.dispatch;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlinx.coroutines.CoroutineExceptionHandler;

import qd.w_2;

import wc.a_2;
import wc.h_2;

public final class UncaughtExceptionPreHandler extends a_2 implements CoroutineExceptionHandler {
   // Holds this object until the reflective lookup has run, then the found Method or null.
   private volatile Object _preHandler = this;

   public UncaughtExceptionPreHandler() {
      super(w_2.t);
   }

   // Forwards the exception to the platform's uncaught-exception pre-handler on API 26 and 27 only.
   @Override
   public final void d(Throwable exception, h_2 context) throws IllegalAccessException, InvocationTargetException {
      int sdkInt = Build.VERSION.SDK_INT;
      if (26 <= sdkInt && sdkInt < 28) {
         Object preHandler = this._preHandler;
         Thread.UncaughtExceptionHandler handler = null;
         Method method;
         // Any value other than this means the lookup already ran. A cached null means it failed,
         // and it is not retried.
         if (preHandler != this) {
            method = (Method) preHandler;
         } else {
            try {
               method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
               // Because invoke is called below with a null receiver, only a public static method
               // can be used; anything else is treated as not found.
               if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                  method = null;
               }
            } catch (Throwable lookupFailure) {
               method = null;
            }

            this._preHandler = method;
         }

         Object result;
         if (method != null) {
            // If the invoked method itself throws, d's caller receives an
            // InvocationTargetException.
            result = method.invoke(null, (Object[]) null);
         } else {
            result = null;
         }

         // The instanceof test also rejects null, so a missing or non-handler result leads to no
         // call.
         if (result instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) result;
         }

         if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), exception);
         }
      }
   }
}
