@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutine

import app.flow.AuthManager
import app.flow.VpnStatusLambda
import com.alsazo.app.data.repository.AuthRepository
import com.alsazo.app.data.repository.ServerRepository
import com.alsazo.app.vpn.SingBoxTunnelService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

/**
 * Suspend lambda whose body is selected by [caseId]; every case runs a short
 * coroutine against [receiver] and tracks its resume point in [label].
 */
class TaskContinuation(
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val caseId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started. It is set to 1 before each suspending call, so the later resume enters
     * the after-call branch; any other value is rejected.
     */
    var label: Int = 0

    /**
     * Each call makes a fresh instance with label 0, so every invocation keeps its own resume
     * state; value is not used.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return TaskContinuation(receiver, completion as Continuation<Any?>, caseId) as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation; the new instance starts at label 0 with a success Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(p1, p2 as Continuation<*>) as TaskContinuation)
            .invokeSuspend(Result.success(Unit))
    }

    /**
     * Cases 1, 2, 3, 5 and 8 run here; any other caseId throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (caseId) {
        1 -> r1(result)
        2 -> r2(result)
        3 -> r3(result)
        5 -> r5(result)
        8 -> r8(result)
        // The other cases belong to renamed library internals (the ad SDK, Compose, WorkManager);
        // their bodies stand in TaskContinuationOtherKinds, which is not built.
        else -> throw IllegalStateException("TaskContinuation case $caseId is not built")
    }

    // ---- helper ---------------------------------------------------------

    companion object {
        /**
         * Suspension is detected by identity with this marker, so comparisons use ===.
         */
        private val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }

    // Runs a suspending call with this lambda as its continuation; returns the
    // value or COROUTINE_SUSPENDED, and resumes this lambda when it completes later.
    private fun callSuspend(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    // ---- per-case bodies -----------------------------------------------

    private fun r1(a: Result<Any?>): Any? = when (label) {
        0 -> {
            a.getOrThrow()
            val api = (receiver as AuthRepository).apiService
            label = 1
            // The call's value, or COROUTINE_SUSPENDED, is returned directly as the lambda's
            // result.
            callSuspend { api.logout() }
        }
        // Branches that return a value give back the resumed call's result unchanged.
        1 -> a.getOrThrow()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    private fun r2(a: Result<Any?>): Any? = when (label) {
        0 -> {
            a.getOrThrow()
            val api = (receiver as ServerRepository).apiService
            label = 1
            callSuspend { api.getServers() }
        }
        1 -> a.getOrThrow()
        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    private fun r3(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val vpnManager = (receiver as SingBoxTunnelService).vpnManager
                label = 1
                val t2 = callSuspend { vpnManager.restoreTunnel("android-always-on", true) }
                if (t2 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun r5(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                val m = receiver as AuthManager
                label = 1
                val dataStore = m.getDataStore()
                val action = VpnStatusLambda(2, null, 2) as suspend (MutablePreferences) -> Unit
                // edit runs the action once on the stored preferences (it marks onboarding
                // completed) and returns when the change is written.
                if (callSuspend { dataStore.edit(action) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun r8(a: Result<Any?>): Any? {
        when (label) {
            0 -> {
                a.getOrThrow()
                label = 1
                // 16 ms is about one frame at 60 Hz, since 1000 / 60 ≈ 16.7.
                if (callSuspend { delay(16L) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> a.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The timestamp is taken after the delay, and the receiver's return value becomes the
        // lambda's result.
        val onFrame = receiver as (Long) -> Any?
        return onFrame(System.nanoTime())
    }

}
