/*
 * Immutable snapshot of billing screen state: the offered plans, progress flags, an optional
 * message, the active plan's identifiers and a purchase sequence number. Every change builds a new
 * instance through copy. equals and hashCode cover all seven fields, so two snapshots holding the
 * same values compare equal.
 */
package app.billing;

import app.ads2.StringUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PlayBillingUiState {
    public final String currentPlanType;
    public final String currentProductId;
    /**
     * Because equals compares this field too, changing it makes an otherwise identical state
     * unequal to the previous one.
     */
    public final long completedPurchaseSequence;
    public final boolean isLoading;
    public final boolean isProcessing;
    public final List<PlayPlan> plans;
    public final String message;

    /**
     * Only plans is null-checked; the constructor does not reject null for message,
     * currentProductId or currentPlanType.
     */
    public PlayBillingUiState(List<PlayPlan> plans, boolean isLoading, boolean isProcessing, String message, String currentProductId, String currentPlanType, long completedPurchaseSequence) {
        Intrinsics.checkNotNullParameter(plans, "plans");
        this.plans = plans;
        this.isLoading = isLoading;
        this.isProcessing = isProcessing;
        this.message = message;
        this.currentProductId = currentProductId;
        this.currentPlanType = currentPlanType;
        this.completedPurchaseSequence = completedPurchaseSequence;
    }

    /** The starting state: no plans, nothing loading or processing, no message, no purchase yet. */
    public PlayBillingUiState() {
        this(kotlin.collections.CollectionsKt.emptyList(), false, false, null, null, null, 0L);
    }

    /**
     * Each set bit in mask keeps the existing field instead of the passed value: 1 plans, 2
     * isLoading, 4 isProcessing, 8 message, 16 currentProductId, 32 currentPlanType, 64
     * completedPurchaseSequence. For example, mask 123 (64+32+16+8+2+1) leaves bit 4 clear, so
     * copy(s, null, false, true, null, null, null, 0, 123) changes only isProcessing, to true.
     */
    public static PlayBillingUiState copy(PlayBillingUiState playBillingUiState, List plansValue, boolean loadingValue, boolean processingValue, String messageValue, String productIdValue, String planTypeValue, long sequenceValue, int mask) {
        List plans = (mask & 1) != 0 ? playBillingUiState.plans : plansValue;
        boolean loading = (mask & 2) != 0 ? playBillingUiState.isLoading : loadingValue;
        boolean processing = (mask & 4) != 0 ? playBillingUiState.isProcessing : processingValue;
        String message = (mask & 8) != 0 ? playBillingUiState.message : messageValue;
        String currentProductId = (mask & 16) != 0 ? playBillingUiState.currentProductId : productIdValue;
        String currentPlanType = (mask & 32) != 0 ? playBillingUiState.currentPlanType : planTypeValue;
        long sequence = (mask & 64) != 0 ? playBillingUiState.completedPurchaseSequence : sequenceValue;
        // This throws NullPointerException on a null source state even when mask is 0 and no field
        // of it was read.
        playBillingUiState.getClass();
        // When bit 1 of mask is clear, the passed list is used, and a null list throws here.
        Intrinsics.checkNotNullParameter(plans, "plans");
        return new PlayBillingUiState(plans, loading, processing, message, currentProductId, currentPlanType, sequence);
    }

    /**
     * Strings and the plan list are compared through Intrinsics.areEqual, so two null messages or
     * ids count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayBillingUiState)) {
            return false;
        }
        PlayBillingUiState playBillingUiState = (PlayBillingUiState) obj;
        if (!Intrinsics.areEqual(this.plans, playBillingUiState.plans)) {
            return false;
        }
        if (this.isLoading != playBillingUiState.isLoading) {
            return false;
        }
        if (this.isProcessing != playBillingUiState.isProcessing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, playBillingUiState.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentProductId, playBillingUiState.currentProductId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.currentPlanType, playBillingUiState.currentPlanType) && this.completedPurchaseSequence == playBillingUiState.completedPurchaseSequence) {
            return true;
        }
        return false;
    }

    /**
     * Combines the fields in the same order equals checks them, using factor 31. Null strings
     * count as 0, so states that are equal by equals get equal hashes.
     */
    public final int hashCode() {
        int mixBoolean = StringUtils.mixBoolean(StringUtils.mixBoolean(this.plans.hashCode() * 31, 31, this.isLoading), 31, this.isProcessing);
        String messageText = this.message;
        int withMessage = (mixBoolean + (messageText == null ? 0 : messageText.hashCode())) * 31;
        String productId = this.currentProductId;
        int withProductId = (withMessage + (productId == null ? 0 : productId.hashCode())) * 31;
        String planType = this.currentPlanType;
        return Long.hashCode(this.completedPurchaseSequence) + ((withProductId + (planType != null ? planType.hashCode() : 0)) * 31);
    }

    /**
     * Prints every field in constructor order, ending with completedPurchaseSequence and a closing
     * parenthesis. The product id and plan type pieces are appended through
     * StringUtils.appendFields.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlayBillingUiState(plans=");
        sb.append(this.plans);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isProcessing=");
        sb.append(this.isProcessing);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", currentProductId=");
        StringUtils.appendFields(sb, this.currentProductId, ", currentPlanType=", this.currentPlanType, ", completedPurchaseSequence=");
        return sb.append(this.completedPurchaseSequence).append(")").toString();
    }
}
