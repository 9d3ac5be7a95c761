/*
 * Fetches an ad viewer by building a request from the server and opportunity ids and passing it,
 * with the current request policy, to the gateway client.
 */
package ad.webview

import com.google.protobuf.ByteString
import gateway.InitRetryHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class AdViewerRepository(
    private val defaultDispatcher: CoroutineDispatcher,
    private val getAdViewerRequest: GetAdViewerRequest,
    private val getRequestPolicy: SessionConfigProvider,
    private val gatewayClient: InitRetryHandler,
) {
    suspend fun fetchAdViewer(
        serverId: ByteString,
        opportunityId: ByteString
    ): Any {
        // All three steps run on defaultDispatcher, and the caller is suspended until the gateway
        // returns its result.
        return withContext(defaultDispatcher) {
            val request = getAdViewerRequest(serverId, opportunityId)
            val requestPolicy = getRequestPolicy()
            gatewayClient.request(request, requestPolicy)
        }
    }
}
