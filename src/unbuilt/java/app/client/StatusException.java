package app.client;

import com.google.android.gms.common.api.Status;

/**
 * Keeps the Status itself, so callers can read more than the formatted message.
 */
public class StatusException extends Exception {
   public final Status status;

   public StatusException(Status status) {
      // Message is "<status code>: <status message>", with an empty message when none is set
      super(status.t + ": " + (status.u == null ? "" : status.u));
      this.status = status;
   }
}
