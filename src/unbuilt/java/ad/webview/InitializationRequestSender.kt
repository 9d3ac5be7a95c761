package ad.webview

import ads.events.SdkRequest

class InitializationRequestSender(
    private val sharedInitializationRequestPayload: TunnelContext,
    private val getUniversalRequestForPayLoad: UniversalRequestSource
) {

    // Wraps the shared initialization request in a payload and sends it as a universal request.
    suspend fun sendInitialization(): Any {
        val initReq = sharedInitializationRequestPayload.getInitializationRequest()
        // The payload carries only the initialization request; no other SdkRequest fields are set
        // here.
        val sdk = SdkRequest.newBuilder()
            .setInitializationRequest(initReq)
            .build()
        val result = getUniversalRequestForPayLoad.execute(sdk)

        // Returned as Any, so callers must cast it themselves.
        return result
    }
}
