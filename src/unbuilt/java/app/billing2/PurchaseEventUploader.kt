/*
 * Turns purchases into purchase events and publishes them as one request. A purchase is kept only
 * if its JSON has a non-negative purchaseTime and a non-blank productId, its time is newer than
 * the stored timestamp, and the product fetch succeeds. Failures of any kind drop just that
 * purchase, and nothing is published when no purchase qualifies.
 */
package app.billing2

import ads.events.PurchaseEvent
import ads.events.PurchaseOrigin
import billing.Purchase
import com.google.protobuf.Timestamp
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitAll
import kotlin.time.Duration.Companion.milliseconds
import products.PurchaseResultSuccess

class PurchaseEventUploader(
    private val purchases: List<Purchase>,
    private val service: BillingIntegration,
    private val requestContext: PurchaseOrigin
) {
    suspend fun upload() {
        val request = mutableListOf<PurchaseEvent>()

        val purchases2 = mutableListOf<CompletableDeferred<Unit>>()
        // One deferred per purchase. Each is completed after its purchase is handled, whether that
        // succeeded or threw.
        repeat(purchases.size) {
            purchases2.add(CompletableDeferred())
        }

        purchases.forEachIndexed { index, purchase ->
            try {
                // purchaseTime is read as milliseconds. For example, 2500 gives inWholeSeconds 2.
                val basketAmount = purchase.toJson().optLong("purchaseTime", -1)
                    .takeIf { it >= 0 }
                    ?.milliseconds

                val productId = purchase.toJson().optString("productId")
                    .takeIf { it.isNotBlank() }

                if (basketAmount != null && productId != null && productId.isNotBlank()) {
                    val lastProduct = Timestamp.E(service.protoStore.read().getTimestamp()).C()
                    // With a stored value of 2, a purchaseTime of 2500 gives 2 < 2 and is skipped,
                    // while 3000 gives 3 and is kept.
                    if (lastProduct < basketAmount.inWholeSeconds) {
                        val purchaseResult = service.productFetcher.fetch(productId)
                        if (purchaseResult is PurchaseResultSuccess) {
                            request.add(service.eventMapper.map(purchase, purchaseResult.value))
                        }
                    }
                }
            }
            catch (e: Exception) {
                // A purchase that fails is left out of the request.
            }
            purchases2[index].complete(Unit)
        }

        // Every deferred is completed inside the loop above, so this wait returns at once.
        purchases2.awaitAll()

        if (request.isEmpty()) {
            return
        }

        // "8" is used when the settings version is null.
        val request2 = service.requestBuilder.build(request, service.settings.version ?: "8", requestContext)

        service.eventHolder.events.publish(request2)
    }
}
