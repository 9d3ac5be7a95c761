/*
 * Shared timing constants: a 50 ms poll interval and a 1000 ms request timeout held as Kotlin
 * Duration longs, plus RETRY_LIMIT.
 */
package ipc;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class Timeouts {
   public static final int RETRY_LIMIT = 0;
   public static final long POLL_INTERVAL;
   public static final long REQUEST_TIMEOUT;

   static {
      POLL_INTERVAL = DurationKt.toDuration(50, DurationUnit.MILLISECONDS);
      REQUEST_TIMEOUT = DurationKt.toDuration(1000, DurationUnit.MILLISECONDS);
   }
}
