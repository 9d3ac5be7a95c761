/*
 * Wraps one untyped object and lets it act in many roles. Most members cast wrapped to the one
 * type they need, so a helper supports only the methods matching the object it was built around;
 * others throw ClassCastException. The helpers cover a multimap kept in a MutableScatterMap,
 * waiting for and probing a TunnelState flow, package manager queries through a Context, resuming
 * a product-details continuation, and picking a security provider. The numeric constructor builds
 * the wrapped container itself.
 */
package app.support

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Bundle
import android.util.Log
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.google.android.gms.internal.ads.gw0
import com.google.android.gms.internal.ads.jq
import com.google.android.gms.internal.ads.nh
import com.google.android.gms.internal.ads.oi
import com.google.android.gms.internal.ads.sw
import app.billing.PlayBillingManager
import com.alsazo.app.vpn.ElapsedRealtimeSupplier
import com.alsazo.app.vpn.FailedState
import com.alsazo.app.vpn.HealthStatus
import com.alsazo.app.vpn.PathSnapshot
import com.alsazo.app.vpn.TunnelState
import com.alsazo.app.vpn.UptimeMillisSupplier
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException
import org.json.JSONObject
import java.security.Provider
import java.security.Security
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * wrapped is the only instance state; it is public and mutable, so replacing it changes which
 * methods work.
 */
class ServiceHelper(var wrapped: Any?) : ProductDetailsResponseListener, sw, v7.b_2, j7.j0_2, gw0,
    m8.k_2, n.p_2, n7.s0_2, r.b_2 {
    constructor(kind: Int) : this(newContainer(kind))

    companion object {
        @Volatile
        var instance: ServiceHelper? = null

        // Kinds 21, 16, 9, 14 and 7 each pick a container, and any other number gives a plain
        // HashSet. Kind 9 returns the ConcurrentHashMap. Kind 14 is an access-ordered
        // LinkedHashMap, so reads move entries to the end.
        private fun newContainer(kind: Int): Any? = when (kind) {
            21 -> androidx.collection.MutableScatterMap<Any?, Any?>()
            16 -> AtomicInteger(0)
            9 -> {
                val map = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
                map
            }
            14 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            7 -> LinkedHashSet<Any?>()
            else -> HashSet<Any?>()
        }

        @JvmStatic
        fun loadAdWithCallback(context: Context, request: w5.e_2, callback: o6.a_2) {
            nh.a(context)
            // When both checks return true, the load runs on the executor g6.c_2.b; otherwise jq
            // loads it at once with request.a.
            if (oi.h.p() as Boolean && c6.q_2.d.c.a(nh.ib) as Boolean) {
                g6.c_2.b.execute(c5.b_2(context, request, callback, 17, false))
            } else {
                jq(context, 0, request.a).n(callback)
            }
        }
    }

    constructor() : this(null)

    /**
     * Passes every argument unchanged to J on the wrapped object.
     */
    override fun a(requestUrl: String, responseCode: Int, response: Throwable?, requestBody: ByteArray?, headers: Map<String, String>?) {
        (wrapped as n7.l3_2).J(requestUrl, responseCode, response, requestBody, headers)
    }

    /**
     * Does not use wrapped. The orientation is o1.c_2.f only when a mode manager exists and its
     * mode type is 4; otherwise it is 2. For example, a null manager gives 2. On JSONException the
     * error is logged and the object is returned without the key.
     */
    fun buildSessionContext(view: View): JSONObject {
        val obj = t9.b_2.a(0, 0, 0, 0)
        val modeManager = nb.d_2.g
        val currentModeType = modeManager?.currentModeType
        val deviceOrientation =
            if (modeManager != null && currentModeType != 1 && currentModeType == 4) o1.c_2.f else 2
        val noOutputDevice: Boolean = t9.a_2.a[n.f_2.c(deviceOrientation)] == 1
        try {
            obj.put("noOutputDevice", noOutputDevice)
            return obj
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
            return obj
        }
    }

    // Adds value to the entries of key; several values for one key are kept in a set.
    fun putItem(key: Any?, value: Any?) {
        val map = wrapped as androidx.collection.MutableScatterMap<Any?, Any?>
        // map.d returns the slot of an existing key, or a negative value whose bitwise inverse is
        // the free slot; for example -6 means insert at slot 5.
        val index = map.d(key)
        val insert = index < 0
        val mappedValue: Any? = if (insert) null else map.c[index]
        var newValue = value
        // With no stored value, value is stored as is. A set gains value. A different single value
        // becomes a two-element set. The same instance (===) is left alone.
        if (mappedValue != null) {
            if (mappedValue is androidx.collection.MutableScatterSet<*>) {
                (mappedValue as androidx.collection.MutableScatterSet<Any?>).add(value)
                newValue = mappedValue
            } else if (mappedValue !== value) {
                val set = androidx.collection.MutableScatterSet<Any?>()
                set.add(mappedValue)
                set.add(value)
                newValue = set
            } else {
                newValue = mappedValue
            }
        }
        if (insert) {
            val slot = index.inv()
            // A new key is written into the containsKey array at the free slot, and its value into
            // c.
            map.containsKey[slot] = key
            map.c[slot] = newValue
        } else {
            map.c[index] = newValue
        }
    }

    override suspend fun d(x: q.m0_2, min: Float, max: Float, y: (Float) -> Unit): r.a_2 =
        r.k_2.a(x, min, n.c_2.b(0.0f, max), wrapped as n.u_2, y)

    /**
     * All arguments are ignored; i0 runs only if w on the wrapped object is non-null.
     */
    override fun e(sourceName: String, muxHeight: Int, owner: String, pathname: Boolean) {
        (wrapped as e6.d_2).w?.i0()
    }

    override fun f(i: j7.i_2) {
        (wrapped as AtomicReference<j7.i_2>).set(i)
    }

    // Waits for an active state; when confirmation is needed, it must stay admitted for 5 seconds.
    suspend fun acquireAdmission(requireFree: Boolean): TunnelState? {
        val stateFlow = wrapped as MutableStateFlow<TunnelState>
        // confirm starts as requireFree and becomes true once the loop has had to wait for an
        // active state; it never goes back to false.
        var confirm = requireFree
        while (true) {
            var state = stateFlow.value
            if (!state.isActive()) {
                state = stateFlow.first { it.isActive() }
                confirm = true
            }
            if (state.isStopped) return null
            if (!confirm) return state
            // Waits up to 5000 ms for the state to stop counting as admitted for this sessionId;
            // null means it stayed admitted for the whole window.
            val changed = withTimeoutOrNull(5000L) {
                stateFlow.first { !isAdmitted(state) }
            }
            if (changed == null) {
                val value = stateFlow.value
                // The value is re-read after the window and returned only if it is still active
                // with the same sessionId; otherwise the loop starts over and confirms again.
                if (value.isActive() && value.sessionId == state.sessionId) return value
            }
        }
    }

    fun getAppInfo(flags: Int, packageName: String): ApplicationInfo =
        (wrapped as Context).packageManager.getApplicationInfo(packageName, flags)

    fun getAppLabel(packageName: String): CharSequence {
        val context = wrapped as Context
        return context.packageManager.getApplicationLabel(
            context.packageManager.getApplicationInfo(packageName, 0)
        )
    }

    // Tries the preferred security providers first, then the default one.
    override fun k(algorithm: String?): Any? {
        val factory = wrapped as m8.m_2
        val priorityList = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val provider = ArrayList<Provider>()
        // Providers that are not installed are skipped, so the list holds zero to two entries in
        // priority order.
        for (i in 0 until 2) {
            val it = Security.getProvider(priorityList[i]) ?: continue
            provider.add(it)
        }
        var cause: Exception? = null
        for (i in provider) {
            try {
                return factory.a(algorithm, i)
            } catch (throwable: Exception) {
                if (cause == null) cause = throwable
            }
        }
        // Reached when no preferred provider is installed or each one threw; the null provider
        // call is not guarded, so its exception reaches the caller.
        return factory.a(algorithm, null)
    }

    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo =
        (wrapped as Context).packageManager.getPackageInfo(packageName, flags)

    fun isInstantAppCaller(): Boolean {
        val context = wrapped as Context
        // A call from this process's own uid is decided by c7.a_2.D. A foreign uid is checked with
        // isInstantApp only when b7.b_2.f() is true, and a uid with no name gives false.
        return if (Binder.getCallingUid() == android.os.Process.myUid()) {
            c7.a_2.D(context)
        } else if (b7.b_2.f()) {
            context.packageManager.getNameForUid(Binder.getCallingUid())
                ?.let { context.packageManager.isInstantApp(it) } ?: false
        } else {
            false
        }
    }

    /**
     * Returns true only if value was found under key. Removing the last member of a set also drops
     * the key. A single stored value is matched with equals, unlike the === test in putItem.
     */
    fun removeItem(key: Any?, value: Any?): Boolean {
        val map = wrapped as androidx.collection.MutableScatterMap<Any?, Any?>
        val value2 = map.e(key) ?: return false
        if (value2 is androidx.collection.MutableScatterSet<*>) {
            val removed = (value2 as androidx.collection.MutableScatterSet<Any?>).remove(value)
            if (removed && value2.g()) map.g(key)
            return removed
        }
        return if (value2 != value) {
            false
        } else {
            map.g(key)
            true
        }
    }

    // Walks the map's control bytes and drops value from every occupied slot.
    fun removeItemsEqualTo(value: Any?) {
        val map = wrapped as androidx.collection.MutableScatterMap<Any?, Any?>
        val metadata = map.clear
        val last = metadata.size - 2
        if (last < 0) return
        for (i in 0..last) {
            var w = metadata[i]
            // Each Long packs eight control bytes. The mask keeps the high bit of each byte whose
            // top bit is set and lowest bit clear; a word where all eight survive has no occupied
            // slot and is skipped.
            if ((w.inv() shl 7) and w and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // For each word before last, (i - last).inv() is non-negative, so the shift gives
                // 0 and limit is 8. At i == last the inverse is -1, the shift gives 1 and only 7
                // bytes are read.
                val limit = 8 - (((i - last).inv()) ushr 31)
                for (j in 0 until limit) {
                    // A byte below 128 marks an occupied slot, whose index is the word number
                    // times 8 plus the byte position.
                    if ((w and 0xFFL) < 128L) {
                        val slot = (i shl 3) + j
                        val current = map.c[slot]
                        // A set loses value and its whole slot is removed once it is empty; a
                        // single value is removed only if it is the same instance.
                        val shouldRemove = if (current is androidx.collection.MutableScatterSet<*>) {
                            val set = current as androidx.collection.MutableScatterSet<Any?>
                            set.remove(value)
                            set.g()
                        } else {
                            current === value
                        }
                        if (shouldRemove) map.h(slot)
                    }
                    w = w shr 8
                }
                // Only the last word has limit 7, so this ends the scan after it.
                if (limit != 8) return
            }
            if (i == last) return
        }
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, result: QueryProductDetailsResult) {
        val continuation = wrapped as CancellableContinuation<List<ProductDetails>>
        // A continuation that is no longer active, such as a cancelled one, is not resumed.
        if (!continuation.isActive) return
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            continuation.resume(result.productDetailsList)
            return
        }
        continuation.resumeWithException(
            Exception(PlayBillingManager.billingErrorMessage(billingResult))
        )
    }

    fun isAdmitted(admitted: TunnelState): Boolean {
        val state = (wrapped as MutableStateFlow<TunnelState>).value
        // Counts as admitted only while the current state is active and has the same sessionId as
        // the given state.
        return state.isActive() && state.sessionId == admitted.sessionId
    }

    // Runs the probe for at most 30 seconds and records the state and clocks before and after it.
    suspend fun probeAdmitted(admitted: TunnelState, probe: suspend (TunnelState) -> HealthStatus): PathSnapshot? {
        // The probe does not run unless the state is admitted when the call starts.
        if (!isAdmitted(admitted)) return null
        val before = (wrapped as MutableStateFlow<TunnelState>).value
        val startElapsed = ElapsedRealtimeSupplier.invoke()
        val startUptime = UptimeMillisSupplier.invoke()
        val status: HealthStatus = withTimeoutOrNull(30000L) {
            probe(admitted)
        } ?: FailedState(true)
        // Throws CancellationException if the caller was cancelled during the probe, so no
        // snapshot is built.
        coroutineContext.ensureActive()
        val after = (wrapped as MutableStateFlow<TunnelState>).value
        // Durations are end minus start readings of each supplier; for example, an elapsed reading
        // of 1000 at start and 4200 at end gives 3200.
        return PathSnapshot(
            before.sessionId, after.sessionId, before.sample, after.sample,
            ElapsedRealtimeSupplier.invoke() - startElapsed,
            UptimeMillisSupplier.invoke() - startUptime, status
        )
    }

    fun createServiceSettings(): n7.p0_2 {
        val service = wrapped as Service
        val connectionService = n7.i1_2.a(service, null, null)
        val result = connectionService.B
        // The B field of the object that n7.i1_2.a builds for the service goes through n7.i1_2.e
        // before it is returned.
        n7.i1_2.e(result)
        return result
    }

    override fun zza(): Any = j7.n_2((wrapped as j7.k0_2).zza() as Application?)

    override fun zza_5(): y7.b_2 {
        val adLoader = wrapped as m6.j_2
        return adLoader.L3(adLoader.v, null, "BANNER", null, null, 0, null, Bundle(), null).b.c() as y7.b_2
    }

    /**
     * index is ignored; the wrapped object itself is returned.
     */
    override fun get(index: Int): n.z_2 = wrapped as n.z_2
}
