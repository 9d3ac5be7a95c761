/*
 * invoke builds a fresh copy through create and runs it at once with Unit. Mode 0 casts target to
 * SingBoxTunnelService and payload to Notification, then posts the notification under id 41. Mode
 * 1 passes its Animatable target through Animatable.b and Animatable.a and writes the result into
 * two holder fields. Mode 0 answers Boolean.TRUE and mode 1 answers Unit.
 */
package com.alsazo.app.vpn;

import android.app.Notification;
import android.app.NotificationManager;

/**
 * Action with two modes: mode 0 posts a notification through the tunnel service, and mode 1
 * updates the values in an androidx.compose.animation.core.Animatable holder.
 */
public final class PostNotificationAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int mode;
    public final Object target;
    public final Object payload;

    public PostNotificationAction(Object target, Object payload, kotlin.coroutines.Continuation continuation, int mode) {
        super(1, continuation);
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                // The casts happen here, so a wrong target or payload type throws
                // ClassCastException when invoke runs, not at construction; mode 0 stays 0 and
                // every other mode becomes 1.
                return new PostNotificationAction((SingBoxTunnelService) this.target, (Notification) this.payload, continuation, 0);
            default:
                return new PostNotificationAction((androidx.compose.animation.core.Animatable) this.target, this.payload, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object continuationArg) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        switch (this.mode) {
            case 0:
                ((PostNotificationAction) create(continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                return Boolean.TRUE;
            default:
                PostNotificationAction action = (PostNotificationAction) create(continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        int currentMode = this.mode;
        Object payload = this.payload;
        Object target = this.target;
        switch (currentMode) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                id.a_2.I(outcome);
                NotificationManager notificationManager = ((SingBoxTunnelService) target).getSystemService(NotificationManager.class);
                // Posting again with id 41 replaces the notification already shown under that id
                // instead of adding a second one.
                notificationManager.notify(41, (Notification) payload);
                return Boolean.TRUE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                id.a_2.I(outcome);
                androidx.compose.animation.core.Animatable holder = (androidx.compose.animation.core.Animatable) target;
                androidx.compose.animation.core.Animatable.b(holder);
                // The same value is written to holder.c.u and holder.e, so both hold it after this
                // call.
                Object value = androidx.compose.animation.core.Animatable.a(holder, payload);
                holder.c.u.setValue(value);
                holder.e.setValue(value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
