/*
 * Builds a ForegroundDurationMessage holding three values: the current wall-clock timestamp, the
 * time since app start, and a foreground duration. The foreground duration is worked out from the
 * lifecycle holder's start time, current time and background bookkeeping.
 */
package ad.webview;

import talnetix.LifecycleStateHolder;
import ads.events.ForegroundDurationMessage;
import ads.support.AppStartTime;
import app.vpn.ui.VpnUiKt;
import com.google.protobuf.p1_2;
import com.google.protobuf.w_2;

import android.os.SystemClock;

public final class ForegroundDurationProvider {
   public final LifecycleStateHolder foregroundDurationReader;

   public ForegroundDurationProvider(LifecycleStateHolder foregroundDurationReader) {
      this.foregroundDurationReader = foregroundDurationReader;
   }

   public final ForegroundDurationMessage createForegroundDuration() {
      w_2 builder = ForegroundDurationMessage.newBuilder();
      p1_2 timestamp = VpnUiKt.toProtoTimestamp(System.currentTimeMillis());
      builder.c();
      ForegroundDurationMessage.setTimestamp((ForegroundDurationMessage)builder.u, timestamp);
      // This uses the elapsed-realtime clock, so the difference only makes sense if
      // AppStartTime.startTime was taken from that same clock.
      long timeSinceAppStart = SystemClock.elapsedRealtime() - AppStartTime.startTime;
      builder.c();
      ForegroundDurationMessage.setTimeSinceAppStart((ForegroundDurationMessage)builder.u, timeSinceAppStart);
      LifecycleStateHolder reader = this.foregroundDurationReader;
      long startTime = ((Number)reader.startTime.invoke()).longValue();
      long foregroundDuration = 0L;
      // A start time of zero means tracking has not begun, so the duration stays 0.
      if (startTime != 0L) {
         long now = ((Number)reader.currentTime.invoke()).longValue();
         // Example: start 1000, now 5000, 1000 ms of finished background time, and a background
         // span open since 4000. While in background this gives 4000 - (1000 + 1000) = 2000;
         // otherwise it gives 4000 - 1000 = 3000. Taking the max of the span start and the start
         // time ignores any part of a span before tracking began, and the outer max keeps the
         // result from going negative.
         long backgroundDuration = reader.backgroundDuration.get();
         // Elapsed time minus background time; an ongoing background span counts up to now.
         foregroundDuration = Math.max(0L,
               now - startTime
               - (reader.inBackground.get() ? backgroundDuration + Math.max(0L, now - Math.max(reader.backgroundStartTime.get(), startTime)) : backgroundDuration));
      }
      builder.c();
      ForegroundDurationMessage.setForegroundDuration((ForegroundDurationMessage)builder.u, foregroundDuration);
      return (ForegroundDurationMessage)builder.a();
   }
}
