/*
 * Packs four small callbacks into one Function1 type, chosen by kind. CronetHttpClient uses kind 0
 * with its UrlRequest as the cancellation handler.
 */
package app.cronet;

import org.chromium.net.UrlRequest;

import scheduling.Dispatcher;

import coroutines.CancellableContinuationImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import pending.PendingContinuation;

/**
 * Callback whose effect depends on {@code kind}: resumes a pending continuation with the value,
 * updates a dispatcher flag, cancels a Cronet request, or resumes a cancellable continuation.
 */
public final class ResumeAction implements Function1 {
    public final int kind;
    public Object target;
    
    /**
     * Kind 1 with a null target makes invoke a no-op that only returns Unit.
     */
    public ResumeAction() {
        this.kind = 1;
    }
    
    public ResumeAction(final int kind, final Object o) {
        this.kind = kind;
        this.target = o;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 2: {
                ((PendingContinuation)this.target).resumeWith(o);
                return Unit.INSTANCE;
            }
            case 1: {
                // The argument must be a Boolean for kind 1.
                final boolean value = (Boolean)o;
                final Dispatcher dispatcher = (Dispatcher)this.target;
                if (dispatcher != null) {
                    dispatcher.active = value;
                }
                return Unit.INSTANCE;
            }
            case 0: {
                ((UrlRequest)this.target).cancel();
                return Unit.INSTANCE;
            }
            // Every kind other than 0, 1 and 2 treats the target as a cancellable continuation and
            // resumes it with Unit.
            default: {
                ((CancellableContinuationImpl)this.target).resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
