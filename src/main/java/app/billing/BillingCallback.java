/*
 * Turns two callback APIs into the resumption of one suspended coroutine. Play Billing connection
 * setup and an OkHttp call both finish by resuming the same CancellableContinuation. Successful
 * setup resumes with Unit, setup or network failures resume with an exception, and an HTTP
 * response resumes with the Response itself.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.alsazo.app.vpn.CloseResourceFunction;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import kotlinx.coroutines.CancellableContinuation;

public final class BillingCallback implements BillingClientStateListener, Callback {
    public final CancellableContinuation continuation;

    public BillingCallback(CancellableContinuation continuation, PlayBillingManager manager) {
        this.continuation = continuation;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        CancellableContinuation cancellableContinuation = this.continuation;
        // The continuation may already be cancelled or completed, and resuming it a second time
        // would throw, so a late result is dropped.
        if (cancellableContinuation.isActive()) {
            // Response code 0 is the Play Billing OK code. Any other code fails the coroutine with
            // an Exception whose message comes from PlayBillingManager.billingErrorMessage.
            if (billingResult.getResponseCode() == 0) {
                cancellableContinuation.resumeWith(Unit.INSTANCE);
            } else {
                cancellableContinuation.resumeWith(ResultKt.createFailure(new Exception(PlayBillingManager.billingErrorMessage(billingResult))));
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        CancellableContinuation cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(ResultKt.createFailure(e));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // There is no isActive check here: this resume overload takes CloseResourceFunction as its
        // handler for the case where the continuation was already cancelled.
        this.continuation.resume(response, CloseResourceFunction.INSTANCE);
    }

    public BillingCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
