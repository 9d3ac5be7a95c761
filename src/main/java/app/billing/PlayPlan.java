/*
 * Immutable value for one purchasable subscription plan, holding its identifiers, display texts
 * and offer flags. Equality, hashing and toString all work on the full set of fields, so two plans
 * built from the same values are equal. SortComparator case 0 orders lists of these plans by
 * planType.
 */
package app.billing;

import com.google.android.gms.internal.measurement.w1_2;

import app.ads2.StringUtils;
import app.util.StringBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PlayPlan {
    public final String basePlanId;
    public final String billingPeriod;
    public final String formattedPrice;
    public final boolean hasIntroOffer;
    public final boolean isFreeTrial;
    public final String offerToken;
    public final String planType;
    public final String priceSummary;
    public final String productId;
    public final String title;
    public final String trialLabel;

    /**
     * Only productId, basePlanId, planType and priceSummary are null-checked; the other strings
     * are not checked here.
     */
    public PlayPlan(String productId, String basePlanId, String planType, String title, String offerToken, String formattedPrice, String billingPeriod, String priceSummary, boolean hasIntroOffer, boolean isFreeTrial, String trialLabel) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(basePlanId, "basePlanId");
        Intrinsics.checkNotNullParameter(planType, "planType");
        Intrinsics.checkNotNullParameter(priceSummary, "priceSummary");
        this.productId = productId;
        this.basePlanId = basePlanId;
        this.planType = planType;
        this.title = title;
        this.offerToken = offerToken;
        this.formattedPrice = formattedPrice;
        this.billingPeriod = billingPeriod;
        this.priceSummary = priceSummary;
        this.hasIntroOffer = hasIntroOffer;
        this.isFreeTrial = isFreeTrial;
        this.trialLabel = trialLabel;
    }

    /**
     * Compares all eleven fields in constructor order. Intrinsics.areEqual treats two nulls as
     * equal, and the first mismatch returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayPlan)) {
            return false;
        }
        PlayPlan playPlan = (PlayPlan) obj;
        if (!Intrinsics.areEqual(this.productId, playPlan.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.basePlanId, playPlan.basePlanId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.planType, playPlan.planType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, playPlan.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offerToken, playPlan.offerToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formattedPrice, playPlan.formattedPrice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billingPeriod, playPlan.billingPeriod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceSummary, playPlan.priceSummary)) {
            return false;
        }
        if (this.hasIntroOffer != playPlan.hasIntroOffer) {
            return false;
        }
        if (this.isFreeTrial != playPlan.isFreeTrial) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trialLabel, playPlan.trialLabel)) {
            return false;
        }
        return true;
    }

    /**
     * The hash covers the same fields as equals, in constructor order, starting from productId's
     * hash times 31. trialLabel is added last and counts as 0 when null.
     */
    public final int hashCode() {
        int mixString = w1_2.h(this.priceSummary, w1_2.h(this.billingPeriod, w1_2.h(this.formattedPrice, w1_2.h(this.offerToken, w1_2.h(this.title, w1_2.h(this.planType, w1_2.h(this.basePlanId, this.productId.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31);
        int mixBoolean = StringUtils.mixBoolean(StringUtils.mixBoolean(mixString, 31, this.hasIntroOffer), 31, this.isFreeTrial);
        String label = this.trialLabel;
        return mixBoolean + (label == null ? 0 : label.hashCode());
    }

    /**
     * Builds PlayPlan(productId=…, …, trialLabel=…) in constructor order. Each helper call appends
     * one value followed by the label of the next field, and the closing parenthesis is added by
     * StringBuilderUtils.appendAndFinish.
     */
    public final String toString() {
        StringBuilder startBuilder = w1_2.o("PlayPlan(productId=", this.productId, ", basePlanId=", this.basePlanId, ", planType=");
        StringUtils.appendFields(startBuilder, this.planType, ", title=", this.title, ", offerToken=");
        StringUtils.appendFields(startBuilder, this.offerToken, ", formattedPrice=", this.formattedPrice, ", billingPeriod=");
        StringUtils.appendFields(startBuilder, this.billingPeriod, ", priceSummary=", this.priceSummary, ", hasIntroOffer=");
        startBuilder.append(this.hasIntroOffer);
        startBuilder.append(", isFreeTrial=");
        startBuilder.append(this.isFreeTrial);
        startBuilder.append(", trialLabel=");
        return StringBuilderUtils.appendAndFinish(startBuilder, this.trialLabel, ")");
    }
}
