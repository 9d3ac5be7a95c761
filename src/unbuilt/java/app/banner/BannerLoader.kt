/*
 * Holds two coroutine blocks. BannerLoader starts a banner load through the service locator's
 * AdLoader when an application context exists. Otherwise it logs an error and reports the failure
 * to the load listener through the dispatcher. Either way, it cancels its stats scope at the end.
 * DragGestureBlock runs a repeating drag-gesture loop over a pointer scope and, if that loop is
 * cancelled, sends a drag-interrupted signal to the node's channel.
 */
package app.banner

import ad.webview.AdLoadListener
import adsdk.AdLoader
import adsdk.ListenerDispatcher
import android.content.Context
import appcontext.AppContextHolder
import appcontext.ContextProvider
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.services.banners.UnityBannerSize
import di.ServiceLocator
import gestures.DragCallback
import gestures.DragGestureStep
import gestures.DragInterrupted
import gestures.DragNode
import host.ComponentHost
import input.repeatGestures
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import layout.DragTracker
import logging.Logger
import motion.MotionTracker
import pointer.PointerScope
import ui.GestureState

class BannerLoader(
    private val rewardedLoader: ComponentHost,
    private val languageBinding: String,
    private val activityBinding: UnityAdsLoadOptions,
    private val phoneBinding: AdLoadListener,
    private val componentIdBinding: UnityBannerSize,
    private val statsBinding: CoroutineScope,
    private val contextProvider: Lazy<ContextProvider>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Forces creation of the context provider before the shared context is read; the value
        // itself is unused.
        contextProvider.value
        val context: Context? = AppContextHolder.context
        if (context == null) {
            // The logger lookup is lazy and unsynchronized and happens only on this failure path.
            val logger by lazy(LazyThreadSafetyMode.NONE) {
                // the host's component must be the service locator
                rewardedLoader.component as ServiceLocator
                ServiceLocator.registry.get(Logger::class, "") as Logger
            }
            logger.error("load: ApplicationContext not initialized", null)
            rewardedLoader.component as ServiceLocator
            val dispatcher = ServiceLocator.registry.get(ListenerDispatcher::class, "") as ListenerDispatcher
            // The failure goes through the dispatcher rather than calling the listener directly.
            dispatcher.dispatch { phoneBinding.onLoadFailed() }
            // Cancelled on both the failure and success paths, after the load or failure report
            // has been started.
            statsBinding.cancel()
            return
        }
        rewardedLoader.component as ServiceLocator
        val adLoader = ServiceLocator.registry.get(AdLoader::class, "") as AdLoader
        adLoader.load(context, languageBinding, activityBinding, phoneBinding, componentIdBinding)
        statsBinding.cancel()
    }
}

class DragGestureBlock(
    private val node: DragNode,
    private val pointerScope: PointerScope,
    private val gestureState: GestureState,
    private val dragTracker: DragTracker,
    private val startCallback: DragCallback,
    private val stopCallback: DragCallback,
    private val motionTracker: MotionTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val controller = node.controller
            // A fresh empty reference shared by every gesture iteration this block runs.
            val ref = Ref.ObjectRef<Any?>()
            repeatGestures(
                pointerScope,
                DragGestureStep(stopCallback, ref, controller, gestureState, motionTracker, startCallback, dragTracker),
            )
        } catch (cancellation: CancellationException) {
            // trySend does not suspend, so it can still signal from the cancelled coroutine; it is
            // skipped when there is no channel.
            node.channel?.trySend(DragInterrupted)
            // only rethrow when the surrounding scope itself was cancelled
            if (!scope.isActive) throw cancellation
        }
    }
}
