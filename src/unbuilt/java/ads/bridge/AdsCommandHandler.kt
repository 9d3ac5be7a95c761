/*
 * Implements one bridge function per instance: the integer kind picks which argument parsing and
 * which receiver call run, and receiver and state are cast to the types that branch needs. invoke
 * handles kinds 0, 1, 6, 7 and 11 and passes every other kind to invokeSuspend. invokeSuspend
 * handles 2, 3, 4, 5, 8, 9 and 10, and any remaining kind falls into its operative event branch.
 * Each branch returns Unit, a value, a map or a BridgeResponse, or throws when an argument has the
 * wrong type or a call reports an error.
 */
package ads.bridge

import android.util.Base64
import app.ads.GetOperativeEventApi
import com.google.protobuf.ByteString
import db.LoadOfferwallAd
import eb.OmFinishSession
import eb.OmImpressionOccurred
import eb.OmStartSession
import ec.HttpClient
import java.util.UUID
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import app.display.FunctionLike
import events.BridgeResponse
import o1.headersToJson
import org.json.JSONArray
import org.json.JSONObject
import pe.jsonToMap
import pe.sendEvent
import ads.events.OperativeType
import ads.model.ResponseHolder
import app.identity.SessionRepository
import ad.webview.AdViewerRepository
import ad.webview.CacheFile
import ad.webview.ClockSource
import ad.webview.DispatcherSet
import ad.webview.FlaggedIntentFactory
import ad.webview.HandleOpenUrl
import ad.webview.HttpRequestHandler
import ad.webview.LaunchFlag
import ad.webview.OpenUrlWithFlags
import za.base64ToByteString
import za.toBase64

class AdsCommandHandler(
    val receiver: Any?,
    // Selects which bridge function this instance implements
    val kind: Int,
    val state: Any?
) : FunctionLike {

    /**
     * Fixes kind 2, so instances built this way always run the offerwall load branch in
     * invokeSuspend.
     */
    constructor(state: ResponseHolder, receiver: LoadOfferwallAd) : this(receiver, 2, state)

    override suspend operator fun invoke(os: Array<Any?>): Any? {
        when (kind) {
            0 -> {
                val obj = os[0] as JSONObject
                val url = obj.getString("url")
                val array = os.getOrNull(2) as JSONArray?
                val optInt = obj.optInt("priority", 0)
                // Casts the second argument to Number and truncates it, so 1500.9 becomes 1500,
                // and throws when it is missing or not numeric.
                val intValue = (os.getOrNull(1) as? Number)?.toInt()
                    ?: throw IllegalStateException("intervalMs is required")
                // The same random id is returned to the caller and handed to the flow, which lets
                // the caller match the flow to this request.
                val downloadId = UUID.randomUUID().toString()

                // channelFlow is cold, so nothing is cached until the returned flow is collected,
                // and each collection runs the block again.
                val flow = channelFlow(
                    EnsureCachedContinuation(
                        receiver as CacheFile,
                        url,
                        state as ResponseHolder,
                        array,
                        optInt,
                        intValue,
                        downloadId,
                        null
                    )
                )
                // Returns the request metadata together with the uncollected flow.
                return Pair(mapOf("url" to url, "downloadId" to downloadId), flow)
            }
            1 -> {
                val u1 = state as ResponseHolder
                val type = os[0] as String
                val key = os[1] as String
                // Only "init" and "show" look up extras, the first in the session's initialization
                // configuration and the second in the holder's show configuration; "load" and any
                // other type return null.
                return when (type) {
                    "init" -> {
                        (receiver as SessionRepository).initializationConfiguration?.extras?.get(key) as String?
                    }
                    "load" -> null
                    "show" -> {
                        u1.showConfiguration?.extras?.get(key)
                    }
                    else -> null
                }
            }
            6 -> {
                val s = os[0] as String
                val obj = os.getOrNull(1) as? JSONObject
                val packageName = obj?.optString("packageName")
                // When the options object exists but has no action key, this falls back to the
                // VIEW action; when there is no options object the action is null.
                val actionType = obj?.optString("action", "android.intent.action.VIEW")
                val extras = obj?.optJSONObject("extras")
                val useActivityForResult = obj?.optBoolean("useActivityForResult") ?: false

                return (receiver as HandleOpenUrl).invoke(
                    state as ResponseHolder,
                    s,
                    packageName,
                    actionType,
                    extras?.let { jsonToMap(it) },
                    useActivityForResult
                )
            }
            7 -> {
                val s = os[0] as String
                val c2 = receiver as OpenUrlWithFlags
                val u1 = state as ResponseHolder
                val r7 = os.getOrNull(1)

                // A null or JSON null second argument means no flags, while any other value that
                // is not an object becomes the single default flag.
                val flagsParam: List<LaunchFlag> = if (r7 == null || r7 == JSONObject.NULL) {
                    emptyList()
                } else if (r7 !is JSONObject) {
                    listOf(defaultLaunchFlag)
                } else {
                    val flagsValue = r7.opt("flags")
                    if (flagsValue == null || flagsValue == JSONObject.NULL) {
                        emptyList()
                    } else if (flagsValue is JSONArray) {
                        (0 until flagsValue.length()).map { index ->
                            val flagObject = flagsValue.optJSONObject(index)
                            val intVal = flagObject?.let { optIntOrNull("value", it) }
                            val minSdkInt = flagObject?.let { optIntOrNull("minSdk", it) }
                            // A flag entry counts only when it has a nonzero value and a minSdk,
                            // so a missing or malformed entry turns into the default flag and does
                            // not fail the call.
                            if (intVal != null && intVal != 0 && minSdkInt != null) {
                                LaunchFlag(intVal, minSdkInt)
                            } else {
                                defaultLaunchFlag
                            }
                        }
                    } else {
                        listOf(defaultLaunchFlag)
                    }
                }

                val u3 = c2.sdkVersion
                // No flags gives 0, which still opens the URL, while any flag whose minSdk is
                // above the device sdkVersion cancels the open. For example, minSdk 33 on
                // sdkVersion 30 gives null and a false result.
                val intentFlags: Int? = if (flagsParam.isEmpty()) {
                    0
                } else if (flagsParam.any { it.minSdk > u3 }) {
                    null
                } else {
                    // ORs every flag value together, so values 0x10000000 and 0x4000 combine to
                    // 0x10004000, which the mask below leaves as it is.
                    var count = 0
                    for (result in flagsParam) {
                        count = count or result.value
                    }
                    // Strips the URI permission grant flags
                    val allowed = count and 0xc3.inv()
                    // When only bits in the mask were requested, the result is 0 and becomes null,
                    // so the URL is not opened.
                    if (allowed != 0) allowed else null
                }

                return if (intentFlags != null) {
                    // Builds a new HandleOpenUrl from the receiver's parts, with the intent
                    // factory wrapped so it applies the computed flags, and always uses VIEW with
                    // no package or extras.
                    HandleOpenUrl(
                        c2.contextProvider,
                        FlaggedIntentFactory(c2.intentFactory, intentFlags),
                        c2.activityStarter
                    ).invoke(u1, s, null, "android.intent.action.VIEW", null, false)
                } else {
                    false
                }
            }
            11 -> {
                val s = os[0] as String
                val obj = os[1] as JSONObject
                // Copies every key of the second argument into a string map for the event's
                // parameters.
                val u2 = buildMap {
                    val keys = obj.keys()
                    while (keys.hasNext()) {
                        val next = keys.next()
                        put(next, obj.getString(next))
                    }
                }
                val value = os.getOrNull(2)?.toString()?.toDouble()
                sendEvent(receiver as ClockSource, s, value, u2, null, state as ResponseHolder)
                return Unit
            }
            else -> return invokeSuspend(os)
        }
    }

    suspend fun invokeSuspend(os: Array<Any?>): Any? {
        when (kind) {
            2 -> {
                val optString = (os[0] as JSONObject).optString("placementName")
                val u1 = state as ResponseHolder
                // The placement name is stored on the shared holder before the load starts;
                // optString gives an empty string when the key is missing.
                u1.placementNameSet = true
                u1.placementName = optString
                (receiver as LoadOfferwallAd).offerwallManager.load(optString)
                return Unit
            }
            3 -> {
                (receiver as OmFinishSession).invoke(state as ResponseHolder)
                return Unit
            }
            4 -> {
                val value = os[0] as Boolean
                (receiver as OmImpressionOccurred).invoke(state as ResponseHolder, value)
                return Unit
            }
            5 -> {
                val obj = os[0] as JSONObject
                (receiver as OmStartSession).invoke(state as ResponseHolder, obj)
                return Unit
            }
            8 -> {
                // With no arguments the refresh goes out with an empty token instead of reading
                // os[0].
                val adDataRefreshToken = if (os.isEmpty()) {
                    ByteString.EMPTY
                } else {
                    (os[0] as JSONObject).optString("adDataRefreshToken").base64ToByteString()
                }
                return (receiver as DispatcherSet).invoke((state as ResponseHolder).opportunityId, adDataRefreshToken).run {
                    // An error result throws, so the caller never gets a partly filled map.
                    if (hasError()) throw IllegalArgumentException("Refresh failed")
                    // The byte fields are returned base64 encoded so they can travel as JSON
                    // strings.
                    buildMap<String, Any> {
                        put("adData", adData.toBase64())
                        put("adDataRefreshToken", this@run.adDataRefreshToken.toBase64())
                        put("trackingToken", trackingToken.toBase64())
                    }
                }
            }
            9 -> {
                val requestId = os.first() as String
                // The URL is read here so the failure response can name it even when building or
                // running the request throws.
                val url = os.getOrNull(1) as String?
                return try {
                    val handler = receiver as HttpRequestHandler
                    val httpClient = state as HttpClient
                    // The request runs on the handler's dispatcher, and the suspend call resumes
                    // in the caller's context afterwards.
                    val response = withContext(handler.dispatcher) {
                        httpClient.execute(handler.buildRequest(os))
                    }
                    // A String body passes through, a byte array is decoded as UTF-8, and any
                    // other body type becomes null.
                    val body = when (val responseBody = response.body) {
                        is String -> responseBody
                        is ByteArray -> String(responseBody, Charsets.UTF_8)
                        else -> null
                    }
                    BridgeResponse(
                        9,
                        listOf(requestId, response.urlString, body, response.statusCode, headersToJson(response.headers))
                    )
                } catch (e: Exception) {
                    // Any exception turns into code 10 with the request id, the requested URL and
                    // the message, or an empty string, so failures are returned rather than
                    // thrown.
                    BridgeResponse(10, listOf(requestId, url, e.message ?: ""))
                }
            }
            10 -> {
                // As in kind 8, no arguments means an empty payload.
                val payload = if (os.isEmpty()) {
                    ByteString.EMPTY
                } else {
                    (os[0] as JSONObject).optString("payload").base64ToByteString()
                }
                return (receiver as AdViewerRepository).invoke((state as ResponseHolder).opportunityId, payload).run {
                    if (hasError()) throw IllegalArgumentException("Ad viewer request failed")
                    buildMap<String, Any> {
                        put("payload", this@run.payload.toBase64())
                        // payloadVersion is returned as it is, while the payload bytes are base64
                        // encoded.
                        put("payloadVersion", payloadVersion)
                    }
                }
            }
            else -> {
                // Reached for every kind not handled above; it decodes the first argument from
                // base64 and throws if it is not a String.
                val token = Base64.decode(os[0] as String, 2)
                // Copies all the decoded bytes into a ByteString, which is sent as an operative
                // event whose type the ad player specifies.
                val payload = ByteString.copyFrom(token, 0, token.size)
                (receiver as GetOperativeEventApi).invoke(
                    OperativeType.OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER,
                    state as ResponseHolder,
                    payload
                )
                return Unit
            }
        }
    }

}
