package app.home

import home.LocationPickerRequest

/** The connect tap needs Premium: the screen opens the upsell paywall. */
object PremiumPromptEvent : LocationPickerRequest

/** The server issued a reward nonce: the screen shows a rewarded ad and then submits the nonce. */
class NonceReady(@JvmField val nonce: String) : LocationPickerRequest
