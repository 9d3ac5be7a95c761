package app.account.ui;

import I.e0_2;

public final class AutoDismissCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
   public final kotlin.jvm.functions.Function0 onDone;
   public final e0_2 stateHolder;

   public AutoDismissCollector(kotlin.jvm.functions.Function0 onDone, e0_2 stateHolder, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.onDone = onDone;
      this.stateHolder = stateHolder;
   }

   /**
    * Each call builds a fresh instance that carries onDone and stateHolder over. The value
    * argument is ignored.
    */
   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new AutoDismissCollector(this.onDone, this.stateHolder, continuation);
   }

   @Override
   public final Object f(Object scope, Object continuation) {
      return ((AutoDismissCollector)this.create((a4.u_2)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      p3.a_2.t0(result);
      // The state is read once per run. onDone fires only if requiresLogin is true at that moment,
      // and a later change is not seen by this run.
      if(((HomeUiState)this.stateHolder.getValue()).requiresLogin) {
         this.onDone.a();
      }

      return kotlin.Unit.INSTANCE;
   }
}
