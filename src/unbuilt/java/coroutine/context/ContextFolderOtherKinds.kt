/*
 * Implements a two-argument function whose body is chosen by kind, and most bodies are fold steps
 * over coroutine context elements. Kinds 0 and 12 build a comma-separated description and count
 * elements. Kind 1 adds an element to an accumulated context while pulling any
 * ContinuationInterceptor out to the first argument of the outer CombinedContext. Kinds 13 and 14
 * react to Marker elements, and kind 11 completes a DataStore message's update with an exception.
 * Every kind without its own branch, including the kind 3 set by the secondary constructor,
 * returns its FoldState argument unchanged.
 */
package coroutine.context

import functions.BinaryFunction
import scope.ScopeDefinition
import params.ParameterHolder
import vpn.di.NullProvider
import app.alwayson.AlwaysOnStores
import coroutines.DispatcherHolder
import coroutines.ExceptionalCompletion
import coroutines.Marker
import datastore.DataStoreMessage
import naming.NameGuard
import dispatch.DispatcherSource
import dispatch.VpnDispatchers
import threads.FoldState
import threads.MainDispatcherHolder
import runtime.VpnRuntime
import scheduler.DispatcherKind
import support.Runtimes
import source.AlwaysOnSource
import coordinator.AlwaysOnCoordinator
import android.app.NotificationManager
import android.content.Context
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The kinds of ContextFolder that belong to kotlinx.coroutines' context folds and DataStore's update
 * completion, moved here unchanged so that the VPN
 * process's Koin definitions compile on their own. Not built.
 *
 * Two-argument function whose behaviour is chosen by [kind]: context folds,
 * dependency definitions and VPN state transitions.
 */
class ContextFolderOtherKinds(val kind: Int) : BinaryFunction {
    /**
     * The provider is not stored; it only fixes kind at 3.
     */
    public constructor(provider: NullProvider) : this(3)

    override fun apply2(a: Any?, b: Any?): Any? {
        return when (kind) {
            // Folding elements E and then F from an empty string gives "E" after the first step
            // and "E, F" after the second.
            0 -> {
                val acc = a as String
                val element = b as CoroutineContext.Element
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            1 -> {
                val acc = a as CoroutineContext
                val element = b as CoroutineContext.Element
                // The element's key is removed first, so the element replaces any entry with the
                // same key instead of appearing twice.
                val left = acc.minusKey(element.key)
                if (left === EmptyCoroutineContext) {
                    element
                } else {
                    // With an interceptor present, folding E into [D, F], where D is the
                    // interceptor, gives CombinedContext(D, CombinedContext(E, F)). Folding E into
                    // [D] alone gives CombinedContext(D, E).
                    val interceptor = left[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(element, left)
                    } else {
                        val withoutInterceptor = left.minusKey(ContinuationInterceptor)
                        if (withoutInterceptor === EmptyCoroutineContext) CombinedContext(interceptor, element) else CombinedContext(interceptor, CombinedContext(element, withoutInterceptor))
                    }
                }
            }
            8 -> {
                val hasExistingKey = a as Boolean
                val requestedBehavior = b as CoroutineContext.Element
                // The result depends only on a, but b must still be a CoroutineContext.Element or
                // the cast fails.
                return hasExistingKey
            }
            9 -> {
                val interceptor = a as CoroutineContext
                val element = b as CoroutineContext.Element
                // Kinds 9 and 10 behave the same: plus adds the element and replaces any existing
                // element with the same key.
                return interceptor.plus(element)
            }
            10 -> {
                val interceptor = a as CoroutineContext
                val element = b as CoroutineContext.Element
                return interceptor.plus(element)
            }
            11 -> {
                val s = a as DataStoreMessage
                val throwable = b as Throwable?
                val cause = throwable ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                s.completion.completeWith(ExceptionalCompletion(cause, false))
                Unit
            }
            12 -> {
                val acc = a as Int
                val requestedBehavior = b as CoroutineContext.Element
                // Counts elements. Starting from 0, a context of three elements folds to 3.
                return acc + 1
            }
            13 -> {
                val acc = a
                val requestedBehavior = b as CoroutineContext.Element
                // Non-Marker elements leave acc unchanged. For a Marker, a non-Int acc counts as
                // depth 1 and yields 2, an Int acc of 0 yields the Marker itself, and any other
                // Int n yields n + 1.
                if (requestedBehavior !is Marker) {
                    return acc
                }
                var depth = 1
                if (acc is Int) {
                    depth = acc
                }
                return if (depth == 0) requestedBehavior else depth + 1
            }
            14 -> {
                val acc = a as Marker?
                val element = b as CoroutineContext.Element
                // Keeps the first Marker seen. Once acc is non-null, every later element is
                // ignored.
                return acc ?: (element as? Marker)
            }
            else -> {
                val s = a as FoldState
                val throwable = b as CoroutineContext.Element
                // Also reached by kind 3 and every other kind without a branch. Here a must be a
                // FoldState.
                return s
            }
        }
    }
}
