/*
 * Bridges calls into a DeviceInfoRepository, with the constructor's kind choosing one operation
 * per instance. Kinds 0 to 5 read identifier flags or device state, and every other kind merges
 * flag updates from a JSON argument.
 */
package ads.bridge

import android.media.AudioManager
import android.util.Base64
import app.display.SuspendCallback
import app.identity.DeviceInfoRepository
import kotlinx.coroutines.flow.update
import org.json.JSONObject

class DeviceInfoAction(private val source: DeviceInfoRepository, private val kind: Int) : SuspendCallback {
    override suspend fun invoke(callScheme: Array<Any?>): Any? {
        when (kind) {
            // The whole flags message is serialized and Base64-encoded on a single line.
            0 -> return Base64.encodeToString(
                source.allowedFlow.value.toByteArray(),
                Base64.NO_WRAP
            )
            1 -> return source.dynamicDataSource.getState()
            // -2 when no audio manager is available
            2 -> return (source.dynamicDataSource.getAudioManager()?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: -2).toDouble()
            3 -> return source.dynamicDataSource.getVolume()
            4 -> return source.dynamicDataSource.getFirstSetting()
            5 -> return source.dynamicDataSource.getSecondSetting()
            else -> {
                // Negative kinds also land here, and the first argument must be a JSONObject or
                // the cast throws.
                val data = (callScheme[0] as JSONObject)
                // Absent or non-Boolean keys keep their old flag, so {"idfa": true, "idfv": "yes"}
                // changes only idfa.
                source.allowedFlow.update { old ->
                    old.toBuilder().apply {
                        (data.opt("idfa") as? Boolean)?.let { setIdfa(it) }
                        (data.opt("idfv") as? Boolean)?.let { setIdfv(it) }
                        (data.opt("appset_id") as? Boolean)?.let { setAppsetId(it) }
                    }.build()
                }
                return Unit
            }
        }
    }
}
