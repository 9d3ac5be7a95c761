package app.billing

/**
 * PlayBillingUiState's data-class copy for Kotlin callers: named arguments, each defaulting to the
 * current value (PlayBillingUiState.copy with its mask is the form the Java callers use).
 */
fun PlayBillingUiState.copy(
    plans: List<PlayPlan> = this.plans,
    isLoading: Boolean = this.isLoading,
    isProcessing: Boolean = this.isProcessing,
    message: String? = this.message,
    currentProductId: String? = this.currentProductId,
    currentPlanType: String? = this.currentPlanType,
    completedPurchaseSequence: Long = this.completedPurchaseSequence,
): PlayBillingUiState =
    PlayBillingUiState(plans, isLoading, isProcessing, message, currentProductId, currentPlanType, completedPurchaseSequence)
