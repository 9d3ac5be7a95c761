/*
 * Computes retry delays that double per attempt from a base interval, are capped at a maximum, and
 * carry up to ±25% random jitter drawn through a kind 0 ReflectiveFunction over Random.Default.
 */
package app.vpn;

import ipc.Timeouts;

public final class RetryBackoff {
   public final kotlin.jvm.functions.Function2 jitterSampler;
   public final double jitterFactor;

   public RetryBackoff() {
      ReflectiveFunction sampler = new ReflectiveFunction(2, kotlin.random.Random.Default, kotlin.random.Random.class, "nextLong", "nextLong(JJ)J", 0, 0);
      this.jitterFactor = 0.25;
      this.jitterSampler = sampler;
   }

   public final long delayMillis(int attempt) {
      // Attempts below 1, zero and negatives included, count as attempt 1, which gives the base
      // interval before jitter.
      int clamped = attempt < 1 ? 1 : attempt;
      int maxRetries = Timeouts.RETRY_LIMIT;
      long baseMillis = Y3.a_2.c(Timeouts.POLL_INTERVAL);
      long maxMillis = Y3.a_2.c(Timeouts.REQUEST_TIMEOUT);
      int exponent = clamped - 1;
      // exponential growth, capped at 2^20 times the base and at the maximum
      long capped = Math.min((1L << (exponent > 20 ? 20 : exponent)) * baseMillis, maxMillis);
      // Example, taking base 500 and max 10000: attempt 3 gives 2000 and range 500, and attempt 10
      // gives 256000, capped to 10000 with range 2500. Range truncates to zero when capped is
      // under 4, so no jitter is drawn.
      long range = (long) (capped * this.jitterFactor);
      long jitter = 0L;
      if(range > 0L) {
         Long lower = -range;
         // The sampler's upper bound is exclusive, so the +1 lets jitter reach +range; draws span
         // -range to range inclusive.
         Long upper = range + 1L;
         jitter = ((Number)this.jitterSampler.invoke(lower, upper)).longValue();
      }

      // In milliseconds, at least the base interval.
      return R3.a_2.t(capped + jitter, baseMillis);
   }
}
