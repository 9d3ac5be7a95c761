/*
 * Click handler for a plan button. With a non-null activity it hands the plan's planType to the
 * view model's playBillingManager.launchPurchase; with a null activity it does nothing. Either way
 * it returns Unit. Variant 0 and every other value run the same steps, and PremiumPlansContent
 * passes 0 for yearly plans and 1 otherwise.
 */
package app.home;

import home.HomeViewModel;

import android.app.Activity;

import app.billing.PlayPlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PurchasePlanAction implements Function0 {
    /**
     * Chooses the switch branch in invoke; both branches behave the same.
     */
    public final int variant;
    public final Activity activity;
    public final HomeViewModel viewModel;
    public final PlayPlan plan;

    public PurchasePlanAction(Activity activity, HomeViewModel viewModel, PlayPlan plan, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.viewModel = viewModel;
        this.plan = plan;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    Activity activity = this.activity;
                    if (activity != null) {
                        String planType = plan.planType;
                        // A null planType throws here before any purchase is started.
                        Intrinsics.checkNotNullParameter(planType, "planType");
                        viewModel.playBillingManager.launchPurchase(activity, planType);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Activity activity = this.activity;
                    if (activity != null) {
                        String planType = plan.planType;
                        Intrinsics.checkNotNullParameter(planType, "planType");
                        viewModel.playBillingManager.launchPurchase(activity, planType);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
