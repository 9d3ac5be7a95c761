package ad.webview;

public final class DiagnosticScope implements kotlinx.coroutines.CoroutineScope {
   /**
    * Shared instance whose p() always throws IllegalStateException, so it cannot supply a scope.
    */
   public static final DiagnosticScope INSTANCE = new DiagnosticScope();

   @Override
   public final kotlin.coroutines.CoroutineContext p() {
      throw new IllegalStateException("Scope access not allowed for temporary diagnostic AdObjects");
   }
}
