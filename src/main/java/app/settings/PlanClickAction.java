package app.settings;

import android.app.Activity;

import app.billing.PlayPlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A plan button of the settings screen's subscription card: variants 0 (a yearly upgrade) and 1
 * (any other plan) start the Play purchase of the plan's type, when an activity is there to host
 * it.
 */
public final class PlanClickAction implements Function0 {
    public final Activity activity;
    public final VpnViewModel viewModel;
    public final PlayPlan plan;
    public final int variant;

    public PlanClickAction(Activity activity, VpnViewModel viewModel, PlayPlan plan, int variant) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.plan = plan;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        if (this.activity != null) {
            this.viewModel.playBillingManager.launchPurchase(this.activity, this.plan.planType);
        }
        return Unit.INSTANCE;
    }
}
