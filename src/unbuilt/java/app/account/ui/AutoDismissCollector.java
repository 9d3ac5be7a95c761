/*
 * Coroutine body that reads the current HomeUiState from the holder and, when requiresLogin is
 * set, invokes the stored O3.a_2 callback once. create and f follow the same
 * copy-then-invokeSuspend pattern, with f casting its first argument to a4.u_2.
 */
package app.account.ui;

import I.e0_2;

public final class AutoDismissCollector extends H3.i_2 implements O3.e_2 {
   public final O3.a_2 onDone;
   public final e0_2 stateHolder;

   public AutoDismissCollector(O3.a_2 onDone, e0_2 stateHolder, F3.d_2 continuation) {
      super(2, continuation);
      this.onDone = onDone;
      this.stateHolder = stateHolder;
   }

   @Override
   public final F3.d_2 create(Object value, F3.d_2 continuation) {
      return new AutoDismissCollector(this.onDone, this.stateHolder, continuation);
   }

   @Override
   public final Object f(Object scope, Object continuation) {
      return ((AutoDismissCollector)this.create((a4.u_2)scope, (F3.d_2)continuation)).invokeSuspend(A3.C_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      G3.a_2 suspended = G3.a_2.COROUTINE_SUSPENDED;
      p3.a_2.t0(result);
      // The flag is read once, at the moment invokeSuspend runs.
      if(((HomeUiState)this.stateHolder.getValue()).requiresLogin) {
         this.onDone.a();
      }

      return A3.C_2.a;
   }
}
