/*
 * Dispatches a two-argument call on an integer kind. Each branch casts its arguments to the types
 * that branch expects. Kinds 2 to 5 take a Koin scope and its parameters and build VPN process
 * objects. Kind 4 also publishes the runtime it creates to AlwaysOnStores, and kind 5 resolves a
 * ProcessScope, which kind 4 can supply, from the same Koin scope. Kinds 6 and 7 pass a state and
 * request to FileUtil.resolveUnavailable. Any other kind throws.
 */
package coroutine.context

import functions.BinaryFunction
import org.koin.core.scope.Scope as ScopeDefinition
import org.koin.core.parameter.ParametersHolder as ParameterHolder
import vpn.di.NullProvider
import app.vpn.protocol.VpnState3
import vpn.state.UnavailableTransitionRequest
import vpn.state.ServiceStatePolicy as TransitionScope
import app.util.FileUtil
import app.alwayson.AlwaysOnStores
import com.lanlevio.basevpn.vpn.internal.utils.LibDispatchers as DispatcherSource
import com.lanlevio.basevpn.vpn.internal.utils.DefaultLibDispatchers as VpnDispatchers
import app.scope.ProcessScope as VpnRuntime
import support.Runtimes
import app.scope.ProcessScope as AlwaysOnSource
import app.connection.ConnectionStateHolder as AlwaysOnCoordinator
import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.Dispatchers

/**
 * Two-argument function whose behaviour is chosen by [kind]: context folds,
 * dependency definitions and VPN state transitions. Kinds 2 to 5 are the VPN process's Koin
 * definitions, 6 and 7 the state holder's move to ServiceUnavailable after a state-sync failure;
 * the others wait in ContextFolderOtherKinds.
 */
class ContextFolder(val kind: Int) : BinaryFunction {
    /**
     * Creating the folder from a provider selects kind 3, the dispatcher definition.
     */
    public constructor(provider: NullProvider) : this(3)

    /**
     * A wrong argument type for the chosen kind fails at the cast with ClassCastException, before
     * any work is done.
     */
    override fun apply2(a: Any?, b: Any?): Any? {
        return when (kind) {
            2 -> {
                val temp = a as ScopeDefinition
                val params = b as ParameterHolder

                // The Android Context must be the first definition parameter. The system-service
                // lookup then throws if the result is null or not a NotificationManager.
                val androidContext = params.elementAt<Context>(0, Context::class) as Context
                return androidContext.getSystemService("notification") as NotificationManager
            }
            3 -> {
                val temp = a as ScopeDefinition
                val params = b as ParameterHolder

                // The local value shadows the kind property inside this branch only.
                val kind = Dispatchers.IO
                val cpuScheduler = Dispatchers.Default
                val mainDispatcher = Dispatchers.Main
                // The arguments go in the order main, IO, Default.
                return VpnDispatchers(mainDispatcher, kind, cpuScheduler)
            }
            4 -> {
                val temp = a as ScopeDefinition
                val params = b as ParameterHolder

                // The dispatcher source resolved from Koin must be a DefaultLibDispatchers, or the
                // cast throws.
                val dispatchers = temp.get<DispatcherSource>(DispatcherSource::class, null, null) as VpnDispatchers
                // The process scope runs on that source's default dispatcher.
                val scope = Runtimes.newScope("vpn-process", dispatchers.defaultDispatcher)
                val runtime = VpnRuntime(scope)
                // The store is assigned before the runtime is returned, so it holds each runtime
                // this kind creates, and the latest one replaces any earlier one.
                AlwaysOnStores.preparedStore = runtime
                return runtime
            }
            5 -> {
                val temp = a as ScopeDefinition
                val params = b as ParameterHolder

                return AlwaysOnCoordinator(temp.get<AlwaysOnSource>(AlwaysOnSource::class, null, null))
            }
            6 -> {
                val state = a as VpnState3
                val inputRequest = b as UnavailableTransitionRequest
                // Only the reason and the timestamp are taken from the request, and the policy is
                // fixed to ACTIVE_ONLY.
                return FileUtil.resolveUnavailable(state, inputRequest.reason, inputRequest.nowMs, TransitionScope.ACTIVE_ONLY)
            }
            7 -> {
                val state = a as VpnState3
                val inputRequest = b as UnavailableTransitionRequest
                // Gives exactly the same result as kind 6 for the same inputs.
                return FileUtil.resolveUnavailable(state, inputRequest.reason, inputRequest.nowMs, TransitionScope.ACTIVE_ONLY)
            }
            else -> throw IllegalStateException("context function kind $kind is not built")
        }
    }
}
