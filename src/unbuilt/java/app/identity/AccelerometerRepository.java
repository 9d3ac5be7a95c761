/*
 * Holds accelerometer telemetry state and connects the Android sensor to it. applySamplingConfig
 * reads the session's init policy and, when the accelerometer is enabled, sets the sample cap and
 * throttle interval, returning the period in milliseconds. startListening takes a period in those
 * same milliseconds and registers the single shared listener on a handler produced by
 * handlerProvider. The listener writes samples and lastSampleTime and reads maxSamples and
 * minIntervalNanos, all under the samples deque's monitor.
 */
package app.identity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.events.AccelerometerSettings;
import ads.events.InitPolicy;
import ads.events.SamplingConfig;
import ads.support.ApplicationContextProvider;
import ads.support.Globals;
import com.alsazo.app.data.repository.ProviderFunction;
import functions.Factory;
import logging.Logger;
import runtime.Intrinsics;

public final class AccelerometerRepository {

    public final ApplicationContextProvider contextProvider;
    public final SessionRepository sessionRepository;
    public final Logger logger;

    /**
     * Both factories are invoked with no arguments. startListening casts handlerProvider's result
     * to Handler, and the listener reads clockProvider's result as a Number.
     */
    public final Factory handlerProvider;
    public final Factory clockProvider;

    public final AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Assigned only after a registration succeeds; volatile, so other threads see the handler once
     * it is stored.
     */
    public volatile Handler handler;

    /**
     * Clock value of the last accepted sample, null until the first one. The listener reads and
     * writes it under the samples lock.
     */
    public Long lastSampleTime;

    // Updated together under the `samples` lock so the listener always
    // sees a consistent (max, interval) pair.
    public int maxSamples = 50;
    /**
     * 100,000,000 ns is 100 ms, which matches the interval fallback in applySamplingConfig.
     */
    public long minIntervalNanos = 100000000L;

    // Bounded buffer of recent samples; the oldest entries are evicted first.
    public final ArrayDeque samples = new ArrayDeque<>(50);

    /**
     * Built once in the constructor, so every registration uses the same listener instance.
     */
    public final AccelerometerListener listener;

    public AccelerometerRepository(
            ApplicationContextProvider contextProvider,
            SessionRepository sessionRepository,
            Logger logger) {
        ProviderFunction handlerProvider = new ProviderFunction(7);
        ProviderFunction clockProvider = new ProviderFunction(8);
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.contextProvider = contextProvider;
        this.sessionRepository = sessionRepository;
        this.logger = logger;
        this.handlerProvider = handlerProvider;
        this.clockProvider = clockProvider;
        // At this point the listener only stores the reference; it reads the repository's fields
        // once events start arriving.
        this.listener = new AccelerometerListener(this);
    }

    /**
     * Applies the accelerometer sampling config of the current init policy.
     * A non-positive interval falls back to 100ms and a non-positive sample
     * count falls back to 50 samples, each independently.
     *
     * Returns the **applied** sampling period in milliseconds, or null when
     * accelerometer telemetry is disabled.
     */
    public final Integer applySamplingConfig() {
        // The init policy is fetched only when the session's initialized flag is true. Both casts
        // require sessionRepository to be a DataSource.
        boolean enabled = (Boolean) ((DataSource) sessionRepository).initialized.getValue();
        InitPolicy policy = enabled ? ((DataSource) sessionRepository).getInitPolicy() : null;
        if (policy == null) {
            return null;
        }
        AccelerometerSettings accelerometer = policy.getAccelerometer();
        // A missing accelerometer section and a disabled one both return null and leave the
        // current cap and interval untouched.
        if (accelerometer == null || !accelerometer.getEnabled()) {
            return null;
        }
        SamplingConfig sampling = policy.getSampling();
        int remoteInterval = sampling.getIntervalMs();
        int effectiveIntervalMillis = remoteInterval > 0
                ? remoteInterval
                : 100;
        int remoteMax = sampling.getMaxSamples();
        // Each fallback is applied separately. For example, remote interval 250 with remote max 0
        // gives a 250 ms period and the default cap of 50.
        int effectiveMax = remoteMax > 0 ? remoteMax : 50;
        synchronized (samples) {
            this.maxSamples = effectiveMax;
            // The multiplication is done in long, so 250 ms becomes 250,000,000 ns; an int product
            // would overflow for periods above about 2,147 ms.
            this.minIntervalNanos = effectiveIntervalMillis * 1_000_000L;
        }
        // The effective value is returned, so a remote interval of 0 yields 100, not 0.
        return effectiveIntervalMillis;
    }

    /**
     * Registers with SensorManager. `false` when no accelerometer exists,
     * SENSOR_SERVICE is missing, the handler cannot be created, or
     * `registerListener` rejects the sensor.
     */
    public final boolean startListening(int intervalMs) {
        SensorManager sensorManager;
        // getClass() only forces a null check on contextProvider; the context itself comes from
        // Globals.appContext.
        contextProvider.getClass();
        Context context = Globals.appContext;
        // A null app context, or a service that is not a SensorManager, leaves sensorManager null.
        Object service = context != null ? context.getSystemService("sensor") : null;
        sensorManager = service instanceof SensorManager ? (SensorManager) service : null;
        Sensor sensor = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
        if (sensorManager == null || sensor == null) {
            // The log message tells a missing service apart from a missing sensor, and no handler
            // is created in either case.
            logger.warn(sensorManager == null ? "AccelerometerRepository: SENSOR_SERVICE unavailable" : "AccelerometerRepository: TYPE_ACCELEROMETER sensor unavailable", null);
            return false;
        }

        // SensorManager expects the sampling period in microseconds.
        int minIntervalUs = intervalMs * 1000;

        boolean registered = false;
        Handler newHandler = null;
        try {
            // A failure to create the handler is logged and then treated like a failed
            // registration instead of being thrown.
            newHandler = (Handler) handlerProvider.invoke();
        } catch (Throwable t) {
            logger.warn("AccelerometerRepository: sensor thread unavailable", t);
        }
        if (newHandler != null) {
            boolean ok;
            try {
                // The period is passed in microseconds, for example 100 ms as 100,000 µs, and
                // events are delivered on the handler's thread.
                ok = sensorManager.registerListener(listener, sensor, minIntervalUs, newHandler);
                // Rejection comes back as false; a thrown exception is caught below and leads to
                // the same false result.
                if (!ok) {
                    logger.warn("AccelerometerRepository: registerListener failed", null);
                }
            } catch (Exception e) {
                logger.warn("AccelerometerRepository: registerListener threw", e);
                ok = false;
            }
            registered = ok;
        }

        Handler handler = registered ? newHandler : null;
        if (registered) {
            // A failed attempt never replaces a handler stored by an earlier successful
            // registration.
            this.handler = handler;
        } else {
            // If a handler was created but registration failed, its looper is quit so its thread
            // does not outlive the attempt; quitSafely still delivers messages that are already
            // due.
            if (newHandler != null) {
                Looper looper = newHandler.getLooper();
                if (looper != null) {
                    looper.quitSafely();
                }
            }
        }
        return registered;
    }

}
