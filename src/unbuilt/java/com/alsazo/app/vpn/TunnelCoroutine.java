/*
 * One suspend-lambda class serving two jobs chosen by kind. Kind 0 cancels the service's
 * notification with id 41 and yields TRUE. Any other kind marks "configuration.hasInitialized"
 * true in private storage and commits. create() copies kind and target onto a new instance bound
 * to the given continuation, and invoke() runs that copy at once. Neither branch suspends.
 */
package com.alsazo.app.vpn;

import android.app.NotificationManager;

import ad.webview.SdkInitContext;

import app.storage.Storage;
import app.storage.StorageManager;
import app.storage.StorageScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class TunnelCoroutine extends SuspendLambda implements Function1<Object, Object> {
    /**
     * 0 selects the SingBoxTunnelService branch; every other value falls to the default branch, so
     * it covers more than the value 1.
     */
    public final int kind;
    public final Object target;

    public TunnelCoroutine(Object target, Continuation completion, int kind) {
        super(1, completion);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Continuation create(Continuation completion) {
        switch (this.kind) {
            case 0:
                // The cast requires target to match the kind, or create throws ClassCastException.
                return new TunnelCoroutine((SingBoxTunnelService) this.target, completion, 0);
            default:
                return new TunnelCoroutine((SdkInitContext) this.target, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object cont) {
        switch (this.kind) {
            case 0: {
                TunnelCoroutine tunnelCoroutine = (TunnelCoroutine) create((Continuation) cont);
                // The result of invokeSuspend is ignored; invoke returns its own constant, TRUE
                // for kind 0, so callers get the same value either way.
                tunnelCoroutine.invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
            }
            default: {
                TunnelCoroutine tunnelCoroutine = (TunnelCoroutine) create((Continuation) cont);
                tunnelCoroutine.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failure, so neither branch runs after an
                // error.
                ResultKt.throwOnFailure($result);
                final SingBoxTunnelService svc = (SingBoxTunnelService) this.target;
                NotificationManager manager = svc.getSystemService(NotificationManager.class);
                // cancel takes the id the notification was posted with; if nothing is showing
                // under 41 the call does nothing.
                manager.cancel(41);
                return Boolean.TRUE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure($result);
                final SdkInitContext sdkInitContext = (SdkInitContext) this.target;
                // Reading storageManager throws NullPointerException when the field is null,
                // before storage is touched; the storage itself still comes from the static
                // getStorage.
                sdkInitContext.storageManager.getClass();
                final Storage storage = StorageManager.getStorage(StorageScope.PRIVATE);
                storage.set("configuration.hasInitialized", Boolean.TRUE);
                // commit runs after set, so the flag just written is among what is committed.
                storage.commit();
                return Unit.INSTANCE;
            }
        }
    }
}
