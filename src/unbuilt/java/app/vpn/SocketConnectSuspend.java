/*
 * Suspend block of arity 2 that connects a LocalSocket to a LocalSocketAddress; f runs a fresh
 * copy made by create and returns A3.C_2.a once the connect returns.
 */
package app.vpn;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

public final class SocketConnectSuspend extends H3.i_2 implements O3.e_2 {
   public final LocalSocket socket;
   public final LocalSocketAddress address;

   public SocketConnectSuspend(LocalSocket socket, LocalSocketAddress address, F3.d_2 completion) {
      super(2, completion);
      this.socket = socket;
      this.address = address;
   }

   @Override
   public final F3.d_2 create(Object value, F3.d_2 completion) {
      return new SocketConnectSuspend(this.socket, this.address, completion);
   }

   @Override
   public final Object f(Object scope, Object completion) {
      SocketConnectSuspend task = (SocketConnectSuspend) this.create((a4.u_2) scope, (F3.d_2) completion);
      A3.C_2 unit = A3.C_2.a;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         G3.a_2 suspended = G3.a_2.COROUTINE_SUSPENDED;
         p3.a_2.t0(result);
         this.socket.connect(this.address);
         return A3.C_2.a;
      } catch (Throwable thrown) {
         // Any throw, a checked IOException from connect included, leaves this method unchanged
         // through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so no check runs and the original throwable is thrown; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
