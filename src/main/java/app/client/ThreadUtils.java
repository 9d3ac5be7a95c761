/*
 * Static holder whose ensureSafe method has an empty body, so calling it has no effect.
 */
package app.client;

public abstract class ThreadUtils {
   public static void ensureSafe() {
   }
}
