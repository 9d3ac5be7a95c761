/*
 * Coroutine body run when showing ends. If enabled, it stops the shared accelerometer repository.
 * It then marks the ad state flow COMPLETED and passes the given config bytes to the ad
 * repository. Stopping happens under the repository lock and only when started was true, so each
 * start is undone at most once. ShowAdAction starts sampling under the same lock. The body never
 * suspends.
 */
package ad.webview;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import ads.model.ResponseHolder;
import ads.support.Globals;
import app.identity.AccelerometerRepository;
import com.google.protobuf.ByteString;
import fd.SuspendFunction3;
import id.ResultKt;
import sc.Unit;
import td.MutableStateFlow;
import td.StateFlowBase;
import wc.Continuation;
import xc.CoroutineSingletons;
import yc.SuspendLambda;
import ads.model.AdState;

/** Корутина завершения показа: останавливает акселерометр и отмечает показ завершённым. */
public final class StopAccelerometerAction extends SuspendLambda implements SuspendFunction3 {

    public final ResponseHolder adState;

    public final ByteString config;

    public final boolean enabled;

    public final AdComponents sessionContext;

    public StopAccelerometerAction(boolean enabled, AdComponents sessionContext, ResponseHolder adState, ByteString config, Continuation continuation) {
        super(3, continuation);
        this.enabled = enabled;
        this.sessionContext = sessionContext;
        this.adState = adState;
        this.config = config;
    }

    @Override // fd.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Builds a new instance bound to the third argument as its continuation and runs it
        // immediately. The first two arguments are ignored, and Unit is returned whatever
        // invokeSuspend gives back.
        StopAccelerometerAction action = new StopAccelerometerAction(enabled, sessionContext, adState, config, (Continuation) obj3);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.enabled) {
            AccelerometerRepository accelerator = sessionContext.accelerometerRepository;
            synchronized (accelerator) {
                // getAndSet clears the flag atomically, so unregistering and looper shutdown run
                // only if sampling was started. A repeated stop finds false and does nothing.
                if (accelerator.started.getAndSet(false)) {
                    try {
                        try {
                            accelerator.contextProvider.getClass();
                            Context context = Globals.appContext;
                            Object systemService = null;
                            // Without an app context, or when the sensor service is not a
                            // SensorManager, nothing is unregistered, but the handler is still
                            // shut down below.
                            if (context != null) {
                                systemService = context.getSystemService("sensor");
                            }
                            SensorManager sensorManager = systemService instanceof SensorManager
                                    ? (SensorManager) systemService
                                    : null;
                            if (sensorManager != null) {
                                sensorManager.unregisterListener(accelerator.listener);
                            }
                        } catch (Exception exception) {
                            // An Exception from the lookup or from unregistering is logged and
                            // swallowed, so the handler thread is still stopped.
                            accelerator.logger.error("AccelerometerRepository: unregisterListener failed", exception);
                        }
                    } catch (Throwable th) {
                        // Reached for a Throwable that is not an Exception, or for anything thrown
                        // by the logger. The looper is still quit and the handler cleared before
                        // rethrowing, so both paths leave handler null.
                        Handler accelerometerHandler2 = accelerator.handler;
                        if (accelerometerHandler2 != null) {
                            Looper looper2 = accelerometerHandler2.getLooper();
                            if (looper2 != null) {
                                // quitSafely lets messages that are already due be handled before
                                // the looper stops.
                                looper2.quitSafely();
                            }
                        }
                        accelerator.handler = null;
                        throw th;
                    }
                    Handler accelerometerHandler = accelerator.handler;
                    if (accelerometerHandler != null) {
                        Looper looper = accelerometerHandler.getLooper();
                        if (looper != null) {
                            looper.quitSafely();
                        }
                    }
                    accelerator.handler = null;
                }
            }
        }
        // Runs whether or not the accelerometer was enabled or started: the ad becomes COMPLETED
        // first, then the config goes to updateConfig.
        StateFlowBase stateFlowBase = adState.stateFlow;
        AdState adState = AdState.COMPLETED;
        MutableStateFlow mutableStateFlow = (MutableStateFlow) stateFlowBase;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(null, adState);
        sessionContext.adRepository.updateConfig(config);
        return Unit.INSTANCE;
    }
}
