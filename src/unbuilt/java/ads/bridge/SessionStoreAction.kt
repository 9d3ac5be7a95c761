/*
 * Maps a fixed kind to one operation on a SessionRepository. Kinds 0 to 2 return stored byte
 * strings through encodeByteString, kinds 3 to 6 bump or reset counters held in state flows, and
 * every other kind decodes a Base64 argument into stored data. Every mutating kind returns Unit.
 */
package ads.bridge

import android.util.Base64
import app.display.SuspendCallback
import app.identity.SessionRepository
import ads.model.ResponseHolder
import ads.model.TokenCounters
import com.google.protobuf.ByteString
import kotlinx.coroutines.flow.update
import util.encodeByteString

class SessionStoreAction(private val store: SessionRepository, private val kind: Int) : SuspendCallback {

    // Always dispatches to the second counter increment; the holder is not used
    constructor(holder: ResponseHolder, store: SessionRepository) : this(store, 4)

    override suspend fun invoke(callScheme: Array<Any?>): Any? {
        return when (kind) {
            0 -> encodeByteString(store.getPrimaryData())
            1 -> encodeByteString(store.getSecondaryData())
            2 -> encodeByteString(store.getCurrentData())
            3 -> {
                // update reapplies the copy if the value changed meanwhile, so concurrent
                // increments are not lost.
                store.tokenCounters.update { it.copy(thirdCount = it.thirdCount + 1) }
                Unit
            }
            4 -> {
                store.tokenCounters.update { it.copy(secondCount = it.secondCount + 1) }
                Unit
            }
            5 -> {
                // All three counters go back to zero whatever their previous values were.
                store.tokenCounters.update { TokenCounters(0, 0, 0) }
                Unit
            }
            6 -> {
                store.profileStats.update { old ->
                    val builder = old.toBuilder()
                    builder.counter = builder.counter + 1
                    builder.build()
                }
                Unit
            }
            7 -> {
                // callScheme[0] must be a NO_WRAP Base64 String, and malformed text makes
                // Base64.decode throw before anything is stored.
                val bytes = Base64.decode(callScheme[0] as String, Base64.NO_WRAP)
                // The decoded array is copied into an immutable ByteString that covers the full
                // array length.
                val stream = ByteString.copyFrom(bytes, 0, bytes.size)
                store.setPrimaryData(stream)
                Unit
            }
            else -> {
                // Any kind above 7, and any negative kind, writes the secondary slot instead of
                // the primary one.
                val bytes = Base64.decode(callScheme[0] as String, Base64.NO_WRAP)
                val stream = ByteString.copyFrom(bytes, 0, bytes.size)
                store.setSecondaryData(stream)
                Unit
            }
        }
    }
}
