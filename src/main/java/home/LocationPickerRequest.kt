package home

/**
 * One-off requests from HomeViewModel to the home screen, delivered through its events flow:
 * show an interstitial, send the user to Premium, or show the rewarded ad for a nonce.
 */
interface LocationPickerRequest {
    /** Shown along with a message to free users. */
    object FreeTierInterstitial : LocationPickerRequest
}
