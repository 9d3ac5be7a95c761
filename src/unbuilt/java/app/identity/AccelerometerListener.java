/*
 * Turns accelerometer events into LocationSample protos and appends them to the repository's
 * bounded deque, skipping any event that comes too soon after the last accepted one. All mutable
 * state lives in the repository: the clock, the interval, the cap, the last accepted time and the
 * deque. The deque also serves as the lock, both for the throttle check and for the append. The
 * proto is built outside the lock, between those two locked steps.
 */
package app.identity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.google.protobuf.p1_2;

import app.vpn.ui.VpnUiKt;
import ads.events.LocationSample;
import runtime.Intrinsics;

/**
 * {@link SensorEventListener} that throttles samples to a minimum interval
 * before appending them to the {@link AccelerometerRepository} ring buffer.
 *
 * Throttle: the listener tracks the timestamp of the last accepted sample
 * and drops anything arriving sooner than the configured interval.
 */
public final class AccelerometerListener implements SensorEventListener {

    public final AccelerometerRepository repository;

    public AccelerometerListener(AccelerometerRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }
        // Time comes from the repository's clock factory rather than from the event's own
        // timestamp, and is then compared against minIntervalNanos.
        long nowNanos = ((Number) repository.clockProvider.invoke()).longValue();
        synchronized (repository.samples) {
            Long last = repository.lastSampleTime;
            // The first event has no previous time and is always accepted. With the default
            // 100,000,000 ns, an event 60 ms after the last accepted one gives 60,000,000 <
            // 100,000,000 and is dropped, while one 100 ms later passes.
            if (last != null
                    && (nowNanos - last) < repository.minIntervalNanos) {
                return; // throttled
            }
            // The accepted time is recorded under the same lock as the check, so two concurrent
            // events cannot both pass against the same previous time.
            repository.lastSampleTime = nowNanos;
        }
        com.google.protobuf.w_2 opportunity = LocationSample.newBuilder();
        Intrinsics.checkNotNullExpressionValue(opportunity, "newBuilder(...)");
        // The proto's client timestamp uses wall-clock milliseconds, independent of the clock used
        // for throttling.
        p1_2 timestamp = VpnUiKt.toProtoTimestamp(System.currentTimeMillis());
        opportunity.c();
        LocationSample.setClientTimestamp((LocationSample) opportunity.u, timestamp);
        // values[0], values[1] and values[2] are read as the x, y and z axes, so the event must
        // carry at least three values.
        float x = event.values[0];
        opportunity.c();
        LocationSample.setX((LocationSample) opportunity.u, x);
        float y = event.values[1];
        opportunity.c();
        LocationSample.setY((LocationSample) opportunity.u, y);
        float z = event.values[2];
        opportunity.c();
        LocationSample.setZ((LocationSample) opportunity.u, z);
        LocationSample sample = (LocationSample) opportunity.a();
        synchronized (repository.samples) {
            // This loops rather than polling once, so a cap lowered by applySamplingConfig trims
            // the deque on the next accepted sample. For example, with 50 stored and a new max of
            // 20, the 31 oldest entries go before the add, leaving 20.
            while (repository.samples.size() >= repository.maxSamples) {
                repository.samples.pollFirst();
            }
            repository.samples.addLast(sample);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not used.
    }
}
