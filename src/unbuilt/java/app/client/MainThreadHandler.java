/*
 * Shared instance built from a fresh Clock and the main Looper; only the Clock is stored, in a
 * final field.
 */
package app.client;

import android.os.Looper;

import app.telemetry.Clock;

public final class MainThreadHandler {
   public static final MainThreadHandler instance = new MainThreadHandler(new Clock(), Looper.getMainLooper());
   public final Clock clock;

   public MainThreadHandler(Clock clock, Looper looper) {
      this.clock = clock;
   }
}
