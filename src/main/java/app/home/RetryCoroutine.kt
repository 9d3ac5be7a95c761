package app.home

import home.HomeViewModel

import kotlinx.coroutines.delay

class RetryCoroutine(private val owner: HomeViewModel, private val accountKey: String) {
    private val maxAttempts = 3

    // Retries with a growing delay; after the last failure falls back to a free session.
    suspend fun run() {
        for (attempt in 0 until maxAttempts) {
            if (owner.freeTier.claimFreeReward(accountKey).isSuccess) return

            // Waits 2 s, 4 s, then 6 s, so the last wait comes before the free-session fallback.
            delay(((attempt + 1) * 2000).toLong())
        }
        owner.freeTier.getFreeSession()
    }
}
