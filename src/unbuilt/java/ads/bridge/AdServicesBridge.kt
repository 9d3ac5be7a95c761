/*
 * Routes a bridge call to one handler, chosen by the constructor's type code, and runs it against
 * a single receiver object. Each handler casts that receiver to the interface it needs and reads
 * its arguments from the params array. Codes 0–3 check whether a URL resolves to an activity,
 * report the measurement API status, open a URL, and report whether an offerwall placement is
 * ready. Code 4 and any other code go through buildResponse. If the receiver does not match the
 * type code, the cast throws ClassCastException.
 */
package ads.bridge

import android.adservices.AdServicesState
import android.os.Build
import app.display.SuspendCallback
import ad.webview.BootstrapDependencies
import ad.webview.UrlOpener
import ad.webview.VersionedContentHandler
import ads.attribution.AndroidAttribution
import ads.attribution.ContinuationReceiver
import ads.compat.AdServicesVersion
import ads.encoding.ProtoEncoding
import ads.json.jsonObjectToMap
import ads.model.PartnerInfo
import ads.partner.PartnerInfoProvider
import ads.support.Globals
import db.GetIsOfferwallAdReady
import kotlinx.coroutines.asExecutor
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AdServicesBridge(private val type: Int, private val receiverObject: Any) : SuspendCallback {
  override suspend fun invoke(params: Array<Any?>): Any? {
    return when (this.type) {
      0 -> canOpenIntent((params as Array<Any?>))
      1 -> measurementApiStatus(params)
      2 -> isActivityIntent(params)
      3 -> isOfferwallReady(params)
      4 -> isNativeSdkBuilder(params)
      else -> isNativeSdkBuilder(params)
    }
  }

  /**
   * Type 4 answers with the partner info, any other type with the handled versioned content.
   */
  suspend fun buildResponse(a: Array<*>): Any? {
    // Code 4 returns fixed version and partner strings. Every other code is handed to
    // isSdkBuilder.
    when (this.type) {
      4 -> {
        receiverObject as PartnerInfoProvider
        val partnerInfo = PartnerInfo()
        val resultJson = buildMap<String, Any> {
          put("version", "1.4.9-Unity3d")
          put("partnerName", "Unity3d")
          put("partnerVersion", "1")
        }
        return resultJson
      }
      else -> return isSdkBuilder(a)
    }
  }

  private suspend fun isNativeSdkBuilder(o: Any?): Any? {
    return buildResponse((o) as Array<*>)
  }

  private suspend fun isSdkBuilder(obj: Array<*>): Any? {
    // The first param must be a JSONObject. If its keys are missing, optInt gives 0 and optString
    // gives "", and these values still reach the handler.
    val getParam = obj[0] as JSONObject
    val version = getParam.optInt("version")
    val content = getParam.optString("content")
    val w = receiverObject as VersionedContentHandler
    // Content is decoded before the handler sees it, and the handler's result content is encoded
    // again, so the caller only ever deals with encoded strings.
    val bid = w.handle(version, ProtoEncoding.decode(content))
    val responseObject = buildMap<String, Any> {
      val bidVer = bid.version
      put("version", bidVer)
      val bidContent = bid.content
      val encodedBid = ProtoEncoding.encode(bidContent)
      put("content", encodedBid)
    }
    return responseObject
  }

  private fun isOfferwallReady(a: Any?): Any? {
    val obj = (a) as Array<*>
    val adsObj = obj[0] as JSONObject
    val ads = adsObj.optString("placementName")
    // find may return null, so an unknown placement name yields false instead of an error.
    val adapter = ((receiverObject) as GetIsOfferwallAdReady).offerwall.adapters.find(ads)

    // the adapter is asked through reflection whether its content is ready
    return adapter?.let { t ->
      t.javaClass.getDeclaredMethod("isContentReady").invoke(t) as Boolean?
    } ?: false
  }

  private suspend fun isActivityIntent(params: Any?): Any? {
    val url = ((params as Array<*>)[0] as String)
    return ((receiverObject) as UrlOpener).open(url)
  }

  private suspend fun measurementApiStatus(params: Any?): Any? {
    params as Array<*>
    val attribution = (receiverObject) as AndroidAttribution
    // Each gate returns false rather than throwing: an API level below 33, an extension version
    // below 4, no measurement manager, or AdServices disabled.
    if (Build.VERSION.SDK_INT < 33) {
      return false
    }
    if (AdServicesVersion.extensionVersion() < 4) {
      return false
    }
    if (attribution.measurementManager() == null) {
      return false
    }
    if (!AdServicesState.isAdServicesStateEnabled()) {
      return false
    }
    // Suspends until the ContinuationReceiver tagged 0 resumes it with the status. If the manager
    // has become null since the check above, it resumes with false instead.
    return suspendCoroutine { continuation ->
      attribution.measurementManager()?.getMeasurementApiStatus(attribution.dispatchers.background.asExecutor(),
                                                                ContinuationReceiver(continuation, 0))
      ?: continuation.resume(false)
    }
  }

  private fun canOpenIntent(params: Any?): Any? {
    val a = ((params) as Array<*>)
    val url = (a[0] as String)
    // The second param is optional. Without it, packageName, action and extras are all null,
    // because the VIEW default only applies when an object is present.
    val a0 = (a.getOrNull(1) as? JSONObject)
    val packageName = (a0?.optString(("packageName")))
    val action = (a0?.optString(("action"), ("android.intent.action.VIEW")))
    val jsonExtras = (a0?.optJSONObject("extras"))

    val dependencies = (receiverObject) as BootstrapDependencies
    val extras = jsonExtras?.let { jsonObjectToMap(it) }
    val context = Globals.applicationContext
    if (context == null) {
      dependencies.logger.error("AndroidCanOpenIntent: ApplicationContext not initialized", null)
      return false
    }
    val intent = dependencies.intentFactory.create(url, packageName, action, extras)
    return runCatching {
      // Any exception thrown while resolving the intent is turned into false.
      context.packageManager.resolveActivity(intent, 65536) != null
    }.getOrDefault(false)
  }
}
