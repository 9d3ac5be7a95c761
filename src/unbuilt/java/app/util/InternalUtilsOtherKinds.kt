/*
 * Gathers helpers for UI, coroutine contexts, Parcel reading, serialization, TLS handshakes and
 * class lookup. The Parcel readers share one layout: each field begins with a header whose upper
 * 16 bits hold the size, unless those bits are all ones, in which case the size follows as a
 * separate int. readObjectHeader checks an object and returns its end offset. The field readers
 * check or skip each size, and checkObjectEnd compares the final position with that end. The
 * companion of InternalUtils holds caches that are filled lazily and used by isWearDevice and
 * openInNewIcon.
 */
package app.util

// The functions of InternalUtils.kt that belong to Compose, okhttp and Parcel helpers, moved here
// unchanged; the SDK's structured log lines and the state holder's wiring stand in InternalUtils.kt. Not built.

import app.injection.ParameterHolder
import app.statecache.MmkvStateCache
import app.statecache.NoOpStateCache
import app.statecache.StateCache
import app.statecache.StateCacheLogger
import app.storage.CorruptionException
import app.storage.MmkvStore
import app.storage.StateCodec
import app.storage.StoreIds
import app.ui.AnimatedContentChild
import app.ui.BackGestureCallback
import app.ui.ContentMeasurePolicy
import app.ui.ContentTransitionScope
import app.ui.OverlayMeasurePolicy
import app.ui.SizeAnimationElement
import app.ui.ceilToIntPx
import app.vpn.log.LogComponent
import app.vpn.log.LogLevel
import app.vpn.log.LogSession
import app.vpn.log.LogStage
import app.vpn.log.TraceContext
import app.vpn.protocol.VpnLogger
import vpn.state.VpnStateHolderWiringContext
import vpn.state.VpnStateHolderWiringRequest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.fastForEach
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import okhttp3.internal.immutableListOf
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * kind selects behaviour. With kind 24, toString returns the simple class name and hashCode hashes
 * that name, so two instances of the same subclass with kind 24 share a hash code. Other kinds
 * keep Object's identity behaviour.
 */
abstract class InternalUtils(@JvmField val kind: Int) {

    override fun hashCode(): Int =
        when (kind) {
            24 -> toString().hashCode()
            else -> super.hashCode()
        }

    override fun toString(): String =
        when (kind) {
            // simpleName is null for anonymous classes, so an anonymous subclass with kind 24
            // throws here.
            24 -> this::class.simpleName!!
            else -> super.toString()
        }

    /**
     * Process-wide caches that stay null until first computed. Nothing guards them, so concurrent
     * first calls may each compute and store a value.
     */
    companion object {
        @JvmField
        var iconCache: ImageVector? = null

        @JvmField
        var openInNewIconCache: ImageVector? = null

        @JvmField
        var otherIconCache: ImageVector? = null

        @JvmField
        var watchFeatureCache: Boolean? = null

        @JvmField
        var cnGoogleFeatureCache: Boolean? = null

        @JvmField
        var extraFlagCache: Boolean? = null

        @JvmField
        var otherFlagCache: Boolean? = null

        const val DEFAULT_KIND = 0
    }
}

/**
 * True when the device is a watch, reports the "cn.google" feature and runs below API 26 or on API 30
 * and later.
 */
fun isWearDevice(context: Context): Boolean {
    val pm = context.packageManager

    // Each feature lookup runs once per process; after that the value comes from the companion
    // caches.
    var isWatchCache = InternalUtils.watchFeatureCache
    if (isWatchCache == null) {
        isWatchCache = pm.hasSystemFeature(PackageManager.FEATURE_WATCH)
        InternalUtils.watchFeatureCache = isWatchCache
    }
    isWatchCache

    var isGoogleCache = InternalUtils.cnGoogleFeatureCache
    if (isGoogleCache == null) {
        isGoogleCache = context.packageManager.hasSystemFeature("cn.google")
        InternalUtils.cnGoogleFeatureCache = isGoogleCache
    }

    // Covers API 26 through 29. The return value negates this, so a device in that range is never
    // reported as a wear device.
    val isWearSdkVersion =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            Build.VERSION.SDK_INT < 30

    return isWatchCache == true && isGoogleCache == true && !isWearSdkVersion
}

fun <T> singletonListOf(element: T): List<T> = java.util.Collections.singletonList(element)

/**
 * An empty vararg gives the shared emptyList. Otherwise the result is a fixed-size view backed by
 * the vararg array.
 */
fun <T> listOfElements(vararg elements: T): List<T> =
    if (elements.size > 0) elements.asList() else emptyList()

/**
 * Removing the element's own key leaves an empty context; any other key leaves the element
 * unchanged.
 */
fun minusKeyOf(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
    if (element.key == key) EmptyCoroutineContext else element

/**
 * Folds the elements of context onto element, so an entry in context replaces element when they
 * share a key.
 */
fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
    if (context !== EmptyCoroutineContext) {
        context.fold(element as CoroutineContext) { acc, item -> acc + item }
    } else {
        element
    }

fun elementForKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
    if (element.key != key) null else element

/**
 * Scales the alpha only when alpha is a number below 1. NaN and values of 1 or more return the
 * color unchanged. Example: alpha 0.5 on a color with alpha 0.8 gives 0.4.
 */
fun modulateAlpha(alpha: Float, color: Color): Color =
    if (!alpha.isNaN() && !(alpha >= 1.0f)) color.copy(alpha = color.alpha * alpha) else color

/**
 * Copies the varargs into a new mutable list, so later changes do not touch the caller's array. An
 * empty call gives an empty list.
 */
fun <T> newArrayList(vararg elements: T): ArrayList<T> =
    if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

fun <T> arrayListOfElements(vararg elements: T): ArrayList<T> =
    if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

fun parametersOf(vararg values: Any?): ParameterHolder = ParameterHolder(2, values.toMutableList())

/**
 * Reads the size of a field: either packed in the upper half of the header or stored in the next int.
 */
fun Parcel.position(header: Int): Int =
    if ((header and -0x10000) != -0x10000) (header shr 16) and 0xffff else readInt()

/**
 * The header must declare a 4-byte field, or checkSize throws. Any non-zero int reads as true.
 */
fun Parcel.readObjectBoolean(position: Int): Boolean {
    checkSize(position, 4)
    return this.readInt() != 0
}

/**
 * The size is read before dataPosition, so an extended size int is not counted in the payload. A
 * size of 0 means null. After reading, the position jumps to start plus size, so the next field
 * lines up whatever readStrongBinder consumed.
 */
fun Parcel.readObjectBinder(position: Int): IBinder? {
    val objectEnd = position(position)
    val objectStart = dataPosition()
    if (objectEnd == 0) {
        return null
    }
    val binder = this.readStrongBinder()
    setDataPosition(objectStart + objectEnd)
    return binder
}

fun Parcel.readObjectInt(position: Int): Int {
    checkSize(position, 4)
    return this.readInt()
}

/**
 * The header must declare 8 bytes.
 */
fun Parcel.readObjectLong(position: Int): Long {
    checkSize(position, 8)
    return this.readLong()
}

/**
 * A size of 0 gives null, 8 gives a long, and any other size throws.
 */
fun Parcel.readObjectLongOrNull(position: Int): Long? {
    val size = position(position)
    if (size == 0) {
        return null
    }
    if (size != 8) {
        throw ParcelParseException("Expected size 8 got $size (0x" + Integer.toHexString(size) + ")", this)
    }
    return this.readLong()
}

/**
 * Moves past the payload by its declared size without reading it.
 */
fun Parcel.skipObject(position: Int) {
    val size = position(position)
    setDataPosition(dataPosition() + size)
}

fun foo() {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * Fills ExtractedText with the whole text. A partialStartOffset of -1 marks a full replacement
 * rather than a partial change. Selection min and max normalise a reversed selection.
 * FLAG_SINGLE_LINE is set only when the text has no newline.
 */
fun TextFieldValue.attach(): ExtractedText {
    val extracted = ExtractedText()
    val value = annotatedString.text
    extracted.text             = value
    extracted.startOffset      = 0
    extracted.partialEndOffset = value.length
    extracted.partialStartOffset = -1
    val range = selection
    extracted.selectionStart   = range.min
    extracted.selectionEnd     = range.max
    extracted.flags            = if (!value.contains('\n')) {
        ExtractedText.FLAG_SINGLE_LINE
    } else {
        0
    }
    return extracted
}

/**
 * Reads an object header and returns the position where the object ends.
 */
fun Parcel.readObjectHeader(): Int {
    // Example: a header whose upper half is 0x0010 gives size 16, so from data position 100 the
    // end is 116.
    val header = readInt()
    val size = position(header)
    val start = dataPosition()
    if ((header and 0xffff) != 0x4f45) {
        throw ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), this)
    }
    val end = size + start
    // end < start catches a negative extended size or int overflow. An end past dataSize catches a
    // truncated parcel.
    if (end < start || end > dataSize()) {
        throw ParcelParseException("Size read is invalid start=$start end=$end", this)
    }
    return end
}

/**
 * Throws unless the header declares exactly the expected payload size. An extended size int is
 * consumed along the way.
 */
fun Parcel.checkSize(position: Int, expected: Int) {
    val size = position(position)
    if (size != expected) {
        throw ParcelParseException(
            "Expected size $expected got $size (0x" + Integer.toHexString(size) + ")",
            this
        )
    }
}

/**
 * Composes one child for each state still in currentlyVisible, each keyed by contentKey and laid
 * out by ContentMeasurePolicy. rootScope, currentlyVisible and contentMap are remembered per
 * Transition, so they survive recomposition.
 */
@Composable
fun <S> Transition<S>.AnimatedStateContent(
    modifier: Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    contentAlignment: Alignment,
    contentKey: (targetState: S) -> Any?,
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit
) {
    val layoutDirection = LocalLayoutDirection.current
    val rootScope = remember(this) { ContentTransitionScope(this, contentAlignment) }
    val currentlyVisible = remember(this) { mutableStateListOf(currentState) }
    val contentMap = remember(this) { mutableScatterMapOf<S, @Composable () -> Unit>() }

    // If the current state has dropped out of the list, the list restarts with it alone.
    if (!currentlyVisible.contains(currentState)) {
        currentlyVisible.clear()
        currentlyVisible.add(currentState)
    }
    // Once settled, the visible list shrinks to the current state. The content map is cleared in
    // every case except when it holds a single entry for another state.
    if (currentState == targetState) {
        if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState) {
            currentlyVisible.clear()
            currentlyVisible.add(currentState)
        }
        if (contentMap.size != 1 || contentMap.containsKey(currentState)) {
            contentMap.clear()
        }
        rootScope.contentAlignment = contentAlignment
    }
    // A new target replaces the visible entry with the same key, or is appended
    if (currentState != targetState && !currentlyVisible.contains(targetState)) {
        // Example: with visible [A] and target B, a B that shares A's key replaces A to give [B];
        // a B with a different key gives [A, B].
        val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState) }
        if (index == -1) {
            currentlyVisible.add(targetState)
        } else {
            currentlyVisible[index] = targetState
        }
    }
    // Rebuilds a lambda for every visible state whenever either end of the transition has none.
    // Each lambda captures the shared list, so children see later changes to it.
    if (!contentMap.containsKey(targetState) || !contentMap.containsKey(currentState)) {
        contentMap.clear()
        currentlyVisible.fastForEach { stateForContent ->
            contentMap[stateForContent] = {
                AnimatedContentChild(
                    this@AnimatedStateContent,
                    stateForContent,
                    transitionSpec,
                    rootScope,
                    currentlyVisible,
                    content
                )
            }
        }
    }

    // Recomputed only when the transition segment changes, so transitionSpec runs once for each
    // pair of states.
    val contentTransform = remember(rootScope, segment) { rootScope.transitionSpec() }
    val animateSize = remember(rootScope) { mutableStateOf(false) }
    val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
    // Size animation switches off when the transition settles and switches on only while it runs
    // with a SizeTransform. A null SizeTransform mid-transition keeps the previous flag.
    if (rootScope.transition.currentState == rootScope.transition.targetState) {
        animateSize.value = false
    } else if (sizeTransform.value != null) {
        animateSize.value = true
    }
    val sizeModifier = if (animateSize.value) {
        val sizeAnimation = rootScope.transition.createDeferredAnimation(IntSize.VectorConverter)
        remember(sizeAnimation) {
            // Clips unless the SizeTransform explicitly sets clip to false; a null transform still
            // clips.
            val clip = if (sizeTransform.value?.clip != false) Modifier.clipToBounds() else Modifier
            clip.then(SizeAnimationElement(rootScope, sizeAnimation, sizeTransform))
        }
    } else {
        Modifier
    }

    val layoutModifier = modifier.then(sizeModifier)
    val measurePolicy = remember { ContentMeasurePolicy(rootScope) }
    Layout(
        content = {
            currentlyVisible.fastForEach { stateForContent ->
                key(contentKey(stateForContent)) {
                    contentMap[stateForContent]?.invoke()
                }
            }
        },
        modifier = layoutModifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Puts the raw bits of first in the upper 32 bits and second in the lower 32. Masking second stops
 * the sign extension of a negative float from filling the upper half. Example: 1f and 2f give
 * 0x3F80000040000000.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Creates the back callback once and updates its handler and scope in place, so the dispatcher
 * registration survives recomposition.
 */
@Composable
fun BackGestureHandler(enabled: Boolean, onBack: suspend (progress: Flow<BackEventCompat>) -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val onBackScope = rememberCoroutineScope()
    val backCallback = remember {
        val latest = currentOnBack.value
        BackGestureCallback(enabled).also {
            it.onBackScope = onBackScope
            it.currentOnBack = latest
        }
    }
    val latestOnBack = currentOnBack.value
    // remember with keys makes the assignment run only when the handler or the scope changes.
    remember(latestOnBack, onBackScope) {
        backCallback.currentOnBack = currentOnBack.value
        backCallback.onBackScope = onBackScope
    }
    // The enabled flag is applied from an effect after composition, not during it.
    LaunchedEffect(enabled) {
        backCallback.isEnabled = enabled
    }

    val backDispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registers again when the lifecycle owner or dispatcher changes. onDispose removes the old
    // callback first, so it is not left registered twice.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        onDispose { backCallback.remove() }
    }
}

@Composable
fun OverlayLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = OverlayMeasurePolicy)
}

@Composable
fun LazyItemContent(itemProvider: LazyLayoutItemProvider, saveableStateHolder: Any, index: Int, key: Any) {
    (saveableStateHolder as SaveableStateHolder).SaveableStateProvider(key) {
        itemProvider.Item(index, key)
    }
}

/**
 * Runs [block]; an I/O failure other than corruption is rethrown with details about [file].
 */
suspend fun <R> withFileDiagnostics(file: File, block: suspend () -> R): R {
    // CorruptionException is rethrown unchanged, so callers that handle corruption still see that
    // type. Other IOExceptions are replaced by what FileErrors.describe returns.
    try {
        return block()
    } catch (e: IOException) {
        if (e !is CorruptionException) {
            throw if (file.exists()) {
                if (file.isFile) {
                    if (file.canRead()) {
                        if (file.canWrite()) FileErrors.describe(file, e) else FileErrors.describe(file, e)
                    } else {
                        if (file.canWrite()) FileErrors.describe(file, e) else FileErrors.describe(file, e)
                    }
                } else {
                    if (file.canRead()) {
                        if (file.canWrite()) FileErrors.describe(file, e) else FileErrors.describe(file, e)
                    } else {
                        if (file.canWrite()) FileErrors.describe(file, e) else FileErrors.describe(file, e)
                    }
                }
            } else {
                FileErrors.describe(file, e)
            }
        }
        throw e
    }
}

/**
 * Searches the whole list, which must be sorted ascending, with nulls first as compareValues
 * orders them. Returns the index of a match, or -(insertion point + 1) if there is none. Example:
 * searching [1, 3, 5] for 4 ends with low 2 and returns -3. With duplicates, any matching index
 * may be returned.
 */
fun <T : Comparable<*>> binarySearchIn(list: ArrayList<T?>, element: T?): Int {
    var high = list.size
    val size = list.size
    var low = 0
    if (high < 0) {
        throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($high).")
    }
    if (high > size) {
        throw IndexOutOfBoundsException("toIndex ($high) is greater than size ($size).")
    }
    high--
    while (low <= high) {
        val mid = (low + high).ushr(1)
        val cmp = compareValues(list[mid], element)
        if (cmp < 0) {
            low = mid + 1
            continue
        }
        if (cmp <= 0) {
            return mid
        }
        high = mid - 1
    }
    return -(low + 1)
}

/**
 * Uses the same size-then-jump pattern as readObjectBinder. After the creator reads, the position
 * is set to the field end, so a creator that reads less leaves no stray bytes behind.
 */
fun <T : Parcelable> Parcel.readObjectData(
    position: Int,
    creator: Parcelable.Creator<T>
): T? {
    val objectEnd = position(position)
    val objectStart = dataPosition()
    if (objectEnd == 0) {
        return null
    }
    val result = creator.createFromParcel(this)
    setDataPosition(objectStart + objectEnd)
    return result
}

fun Parcel.readObjectStringOrNull(position: Int): String? {
    val objectEnd = position(position)
    val objectStart = dataPosition()
    if (objectEnd == 0) {
        return null
    }
    val str = this.readString()
    setDataPosition(objectStart + objectEnd)
    return str
}

fun <T> Parcel.readObjectArray(
    position: Int,
    creator: Parcelable.Creator<T>
): Array<T?>? {
    // A size of 0 gives a null array rather than an empty one.
    val objectEnd = position(position)
    val objectStart = dataPosition()
    if (objectEnd == 0) {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    val list = this.createTypedArray(creator) as Array<T?>?
    setDataPosition(objectStart + objectEnd)
    return list
}

fun <T : Parcelable> Parcel.readObjectList(
    position: Int,
    creator: Parcelable.Creator<T>
): ArrayList<T?>? {
    val objectEnd = position(position)
    val objectStart = dataPosition()
    if (objectEnd == 0) {
        return null
    }
    val list = this.createTypedArrayList(creator)
    setDataPosition(objectStart + objectEnd)
    return list
}

/**
 * Drag offset along the pager's main axis.
 */
fun dragDelta(state: PagerState): Float =
    if (state.layoutInfo.orientation == Orientation.Horizontal) {
        state.upDownDifference.x
    } else {
        state.upDownDifference.y
    }

/**
 * A nullable serializer writes null itself. Otherwise null goes through encodeNull and a non-null
 * value goes through the serializer.
 */
fun <T : Any> encodeValueOrNull(encoder: Encoder, serializer: SerializationStrategy<T>, value: T?) {
    if (serializer.descriptor.isNullable) {
        @Suppress("UNCHECKED_CAST")
        encoder.encodeSerializableValue(serializer as SerializationStrategy<T?>, value)
        return
    }
    if (value == null) {
        encoder.encodeNull()
    } else {
        encoder.encodeSerializableValue(serializer, value)
    }
}

/**
 * Any position other than exactly end throws, whether the reader stopped early or read past it.
 */
fun Parcel.checkObjectEnd(end: Int) {
    if (dataPosition() != end) {
        throw ParcelParseException("Overread allowed size end=$end", this)
    }
}

/**
 * The width is capped by the incoming max only when the text can wrap or ellipsize within a
 * bounded width; otherwise it may grow to its max intrinsic width. A fixed width (min equal to
 * max) is kept. Example: min 0, max 200 and softWrap on clamp an intrinsic width of 300 to 200.
 * The result has min width 0 and keeps the incoming max height.
 */
fun finalTextConstraints(
    constraints: Constraints,
    softWrap: Boolean,
    overflow: TextOverflow,
    maxIntrinsicWidth: Float
): Constraints {
    val maxWidth =
        if ((softWrap || overflow == TextOverflow.Ellipsis) && constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            Constraints.Infinity
        }
    val width =
        if (constraints.minWidth == maxWidth) {
            maxWidth
        } else {
            ceilToIntPx(maxIntrinsicWidth).coerceIn(constraints.minWidth, maxWidth)
        }
    return Constraints.fitPrioritizingWidth(
        minWidth = 0,
        maxWidth = width,
        minHeight = 0,
        maxHeight = constraints.maxHeight
    )
}

/**
 * Builds an okhttp Handshake from a JSSE session. A null-cipher suite or a NONE protocol, the
 * values a session reports before any handshake completes, throws IOException. An unverified peer
 * yields an empty peer list instead of failing. Certificate arrays are copied into immutable
 * lists.
 */
@Throws(IOException::class)
fun handshakeOf(session: SSLSession): Handshake {
    val emptyCertificates = emptyList<Certificate>()
    val cipherSuiteString = checkNotNull(session.cipherSuite) { "cipherSuite == null" }
    if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
        throw IOException("cipherSuite == $cipherSuiteString")
    }
    val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)

    val tlsVersionString = checkNotNull(session.protocol) { "tlsVersion == null" }
    if ("NONE" == tlsVersionString) {
        throw IOException("tlsVersion == NONE")
    }
    val tlsVersion = TlsVersion.forJavaName(tlsVersionString)

    val peerCertificatesCopy: List<Certificate> = try {
        val peerCertificates: Array<Certificate>? = session.peerCertificates
        if (peerCertificates != null) immutableListOf(*peerCertificates) else emptyCertificates
    } catch (e: SSLPeerUnverifiedException) {
        emptyCertificates
    }

    val localCertificates: Array<Certificate>? = session.localCertificates
    return Handshake(
        tlsVersion,
        cipherSuite,
        if (localCertificates != null) immutableListOf(*localCertificates) else emptyCertificates
    ) { peerCertificatesCopy }
}

/**
 * A KClass that does not extend ClassBasedDeclarationContainer throws ClassCastException.
 * Primitive classes are returned as primitives, so Int::class gives int.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> javaClassOf(kClass: KClass<T>): Class<T> =
    (kClass as ClassBasedDeclarationContainer).jClass as Class<T>

/**
 * Like [javaClassOf], but primitive classes are replaced by their boxed counterparts.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> javaObjectClassOf(kClass: KClass<T>): Class<T> {
    val jClass = (kClass as ClassBasedDeclarationContainer).jClass
    if (!jClass.isPrimitive) {
        return jClass as Class<T>
    }
    // Example: Int::class maps to java.lang.Integer. An unlisted primitive name falls through
    // unchanged.
    return when (jClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> jClass
    } as Class<T>
}

/**
 * Gives -1 for an empty list.
 */
fun lastIndexOf(list: List<*>): Int = list.size - 1

/**
 * Built on the first call and cached in the companion; later calls return the same instance.
 */
fun openInNewIcon(): ImageVector {
    InternalUtils.openInNewIconCache?.let { return it }
    val icon = materialIcon(name = "Filled.OpenInNew") {
        materialPath {
            moveTo(19.0f, 19.0f)
            horizontalLineTo(5.0f)
            verticalLineTo(5.0f)
            horizontalLineToRelative(7.0f)
            verticalLineTo(3.0f)
            horizontalLineTo(5.0f)
            curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            verticalLineToRelative(14.0f)
            curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
            horizontalLineToRelative(14.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            verticalLineToRelative(-7.0f)
            horizontalLineToRelative(-2.0f)
            verticalLineToRelative(7.0f)
            close()
            moveTo(14.0f, 3.0f)
            verticalLineToRelative(2.0f)
            horizontalLineToRelative(3.59f)
            lineToRelative(-9.83f, 9.83f)
            lineToRelative(1.41f, 1.41f)
            lineTo(19.0f, 6.41f)
            verticalLineTo(10.0f)
            horizontalLineToRelative(2.0f)
            verticalLineTo(3.0f)
            horizontalLineToRelative(-7.0f)
            close()
        }
    }
    InternalUtils.openInNewIconCache = icon
    return icon
}

/**
 * Maps each power of two from 1 to 512 to its exponent, so 64 gives 6. Anything else, including 0
 * and 1024, throws.
 */
fun Int.indexOfPowerOfTwo(): Int =
    when (this) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        512 -> 9
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$this")
    }

/**
 * Bytes are signed, so UTF-8 continuation bytes 0x80 to 0xBF fall in -128 to -65. Every greater
 * value, from -64 up to 127, is a lead or ASCII byte.
 */
fun Byte.isNotUtf8ContinuationByte(): Boolean = this > -65.toByte()

/**
 * With reverse layout, a positive delta is forward. In normal layout, a delta of zero or less is
 * forward, so zero counts as forward only there.
 */
fun isScrollingForward(state: PagerState): Boolean {
    val reverseLayout = state.layoutInfo.reverseLayout
    val delta = dragDelta(state)
    return delta > 0.0f && reverseLayout || !(dragDelta(state) > 0.0f) && !reverseLayout
}
