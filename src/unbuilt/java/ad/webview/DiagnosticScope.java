/*
 * Shared singleton whose p method always throws IllegalStateException, so nothing can obtain a
 * value through it.
 */
package ad.webview;

public final class DiagnosticScope implements qd.y_2 {
   public static final DiagnosticScope INSTANCE = new DiagnosticScope();

   @Override
   public final wc.h_2 p() {
      throw new IllegalStateException("Scope access not allowed for temporary diagnostic AdObjects");
   }
}
