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

import qd.l_2;

/**
 * Serves as both the Play Billing setup listener and an OkHttp callback for the continuation it
 * was built with.
 */
public final class BillingCallback implements BillingClientStateListener, Callback {
    public final l_2 continuation;

    public BillingCallback(l_2 continuation, PlayBillingManager manager) {
        this.continuation = continuation;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        l_2 cancellableContinuation = this.continuation;
        if (cancellableContinuation.u()) {
            // 0 is BillingResponseCode.OK. Any other code fails the continuation with an exception
            // carrying the billing error message.
            if (billingResult.getResponseCode() == 0) {
                cancellableContinuation.resumeWith(Unit.INSTANCE);
            } else {
                cancellableContinuation.resumeWith(ResultKt.createFailure(new Exception(PlayBillingManager.billingErrorMessage(billingResult))));
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        l_2 cancellableContinuation = this.continuation;
        if (cancellableContinuation.u()) {
            // The IOException itself becomes the failure, so the suspended caller sees it thrown
            // unchanged.
            cancellableContinuation.resumeWith(ResultKt.createFailure(e));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.continuation.o(response, CloseResourceFunction.INSTANCE);
    }

    public BillingCallback(l_2 continuation) {
        this.continuation = continuation;
    }
}
