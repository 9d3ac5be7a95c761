/*
 * Unsupported-operation error carrying a required u6.d_2 value. getMessage reads "Missing " plus
 * that value's text, or "Missing null" for null.
 */
package app.client;

public final class MissingFeatureException extends UnsupportedOperationException {
   public final u6.d_2 feature;

   public MissingFeatureException(u6.d_2 feature) {
      this.feature = feature;
   }

   @Override
   public final String getMessage() {
      StringBuilder message = new StringBuilder();
      message.append("Missing ");
      message.append(this.feature);
      return message.toString();
   }
}
