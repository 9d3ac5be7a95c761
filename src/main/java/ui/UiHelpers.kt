/*
 * Gathers font loading, packed-float and text-unit arithmetic, intent launchers for system
 * settings and links, a connect retry loop, JSON and channel helpers, and a set of rows and
 * screens written directly against the Compose Composer. The instance methods turn a font stream
 * or a FontInfo list into a Typeface, and everything else is a static companion function. Each
 * composable opens a restart group, folds each argument's changed result into a dirty bitmask, and
 * skips when the mask reports no change. Otherwise it emits nodes in strictly nested start and end
 * order, then registers a restart lambda that calls the same function again. Icons are built on
 * first use and kept in static fields, and default radio colors are cached on the ColorScheme.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.PowerManager
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.alsazo.app.R
import com.alsazo.app.data.model.VpnProtocol
import com.alsazo.app.vpn.ConnectFailed
import com.alsazo.app.vpn.ConnectOutcome
import com.alsazo.app.vpn.ConnectResult
import app.flow.TaggedFunction0 as ClickHandler
import app.vpn.canvas.o0_2
import androidx.compose.ui.graphics.SolidColor
import app.vpn.canvas.v_2
import i0.b2_2
import i0.d2_2
import i0.l1_2
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TextFieldColors
import i0.t2
import i0.x2_2
import androidx.compose.material3.RadioButtonColors
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import androidx.collection.MutableScatterMap
import kotlin.coroutines.coroutineContext
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import androidx.compose.runtime.Composer
import java.lang.Object
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState
import login.CardContent
import login.LoginTextFieldRecompose
import login.LoginUiState
import login.LoginViewModel
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Transition
import org.json.JSONArray
import org.json.JSONException
import qd.a0_2
import screens.BackButton
import screens.LoginEffect
import screens.LoginScreenRecompose
import screens.ScreenRecompose
import app.home.BackgroundTaskLambda as SettingsLoadEffect
import screens.TextContent
import kotlinx.coroutines.channels.SendChannel
import app.settings.SettingsScreen as AboutSection
import settings.ActionRowRecompose
import app.settings.VpnSettingsCard as ConnectionSection
import settings.InfoRowRecompose
import settings.PermissionRefreshObserver
import settings.ProtocolOptionRecompose
import app.settings.ScreenSectionContent as SectionContent
import settings.SettingsScreenSingletons
import app.settings.VpnViewModel as SettingsViewModel
import app.settings.SubscriptionPlansCard as SubscriptionSection
import app.settings.SettingsExtras
import t.x0_2
import theme.AppColors
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.material3.fromToken
import androidx.compose.ui.unit.dp
import x1.e1_2
import zd.r_2

/**
 * Subclasses provide createTypeface; the other two instance methods work only on their arguments,
 * and no state is kept per instance.
 */
abstract class UiHelpers {

    init {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Builds a Typeface from the supplied FontInfo entries, or returns null when the subclass
     * cannot; findClosestFont is available to pick one entry out of such an array.
     */
    abstract fun createTypeface(
        context: android.content.Context,
        resources: Array<out androidx.core.provider.FontsContractCompat.FontInfo>
    ): Typeface?

    fun createTypefaceFromStream(
        context: android.content.Context,
        inputStream: InputStream
    ): Typeface? {
        // A Context without a cache directory yields no temporary file, so the whole method
        // returns null without reading the stream.
        val cacheDir: File? = context.cacheDir
        val file = if (cacheDir != null) {
            // Create a temp file
            val prefix =
                ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            (0..99).firstNotNullOfOrNull {
                // The process id and thread id in the prefix keep names from different threads
                // apart, so two threads loading fonts at once do not pick the same file.
                File(cacheDir, prefix + it).takeIf { candidate ->
                    try {
                        // createNewFile returns false when the name already exists, so a file left
                        // over from an earlier run is skipped rather than overwritten.
                        candidate.createNewFile()
                    } catch (e: IOException) {
                        // An I/O failure on one candidate only moves on to the next suffix instead
                        // of aborting the search.
                        false
                    }
                }
            }
        } else null

        // From here on, file is a freshly created, empty file owned by this call.
        return file?.let {
            try {
                // The file is handed to Typeface.createFromFile only when pe.b_2.m(file,
                // inputStream) returns true; a false result gives null without touching the font
                // loader.
                if (pe.b_2.m(it, inputStream))
                    Typeface.createFromFile(it.path)
                else null
            } catch (e: RuntimeException) {
                // The font file could not be loaded
                null
            } finally {
                // The temporary file is deleted on every path (success, null result or
                // RuntimeException), so nothing accumulates in the cache directory; the returned
                // Typeface does not depend on the file staying on disk.
                it.delete()
            }
        }
    }

    // Picks the font closest to regular weight (400), preferring non-italic.
    fun findClosestFont(fontASTs: Array<androidx.core.provider.FontsContractCompat.FontInfo>): androidx.core.provider.FontsContractCompat.FontInfo? {
        val targetWeight = 400
        val targetItalic = false
        var closest: androidx.core.provider.FontsContractCompat.FontInfo? = null
        var minScore = Int.MAX_VALUE
        for (font in fontASTs) {
            // Weight distance counts double and a style mismatch adds 1, so style only breaks ties
            // between equal distances. Example: weight 500 upright scores 200, weight 400 italic
            // scores 1, weight 300 upright scores 200; the italic 400 wins.
            val score = abs(font.weight - targetWeight) * 2 + if (font.isItalic == targetItalic) 0 else 1
            // The strict comparison keeps the earlier entry when two scores tie, and an empty
            // array leaves closest null.
            if (closest == null || minScore > score) {
                closest = font
                minScore = score
            }
        }
        return closest
    }

    companion object {
        @JvmField
        var cachedFirstIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmField
        var cachedSecondIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        /**
         * Filled in by getPowerIcon on its first call and returned as is afterwards; the two
         * fields above are not touched anywhere in this class.
         */
        @JvmField
        var cachedPowerIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getTypedParcelable(key: String, result: Bundle): Any? {
            // From API 34 the typed overload does the class check itself and returns null for a
            // missing key or a value of another type.
            if (Build.VERSION.SDK_INT >= 34) {
                return result.getParcelable(key, androidx.activity.result.ActivityResult::class.java)
            }
            // Below API 34 the untyped getter is used and the result is kept only when it is an
            // ActivityResult, so callers see null for both a missing key and a wrong type.
            val parcelable = result.getParcelable<Parcelable>(key)
            return if (androidx.activity.result.ActivityResult::class.java.isInstance(parcelable)) parcelable else null
        }

        @JvmStatic
        fun getPowerIcon(): androidx.compose.ui.graphics.vector.ImageVector {
            // Returns the vector built on an earlier call; the path below is only constructed once
            // per process while the cache is set.
            val cached = cachedPowerIcon
            if (cached != null) {
                return cached
            }
            // A 24 by 24 dp icon drawn in a 24 by 24 viewport, so path coordinates map one to one
            // to dp.
            val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.PowerSettingsNew", 24.dp, 24.dp, 24.0f, 24.0f)
            val fill = SolidColor(androidx.compose.ui.graphics.Color(v_2.b.toULong()))
            val path = androidx.compose.ui.graphics.vector.PathBuilder()
            // First subpath: a filled bar 2 units wide, x from 11 to 13 and y from 3 to 13.
            path.moveTo(13.0f, 3.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(10.0f)
            path.horizontalLineToRelative(2.0f)
            path.lineTo(13.0f, 3.0f)
            path.close()
            // Second subpath: an open ring around the centre (12, 12), with an inner edge of
            // radius 7 and an outer edge of radius 9, left open at the top where the bar passes
            // through.
            path.moveTo(17.83f, 5.17f)
            path.lineToRelative(-1.42f, 1.42f)
            path.curveTo(17.99f, 7.86f, 19.0f, 9.81f, 19.0f, 12.0f)
            path.curveToRelative(0.0f, 3.87f, -3.13f, 7.0f, -7.0f, 7.0f)
            path.reflectiveCurveToRelative(-7.0f, -3.13f, -7.0f, -7.0f)
            path.curveToRelative(0.0f, -2.19f, 1.01f, -4.14f, 2.58f, -5.42f)
            path.lineTo(6.17f, 5.17f)
            path.curveTo(4.23f, 6.82f, 3.0f, 9.26f, 3.0f, 12.0f)
            path.curveToRelative(0.0f, 4.97f, 4.03f, 9.0f, 9.0f, 9.0f)
            path.reflectiveCurveToRelative(9.0f, -4.03f, 9.0f, -9.0f)
            path.curveToRelative(0.0f, -2.74f, -1.23f, -5.18f, -3.17f, -6.83f)
            path.close()
            builder.addPath(path.nodes, fill = fill)
            val icon = builder.build()
            // Caching here means every later call returns this same ImageVector instance.
            cachedPowerIcon = icon
            return icon
        }

        // Last element of the progression from start to end with the given step.
        @JvmStatic
        fun snapToStep(start: Int, end: Int, step: Int): Int {
            // For a positive step with start below end, end is moved down to the nearest value
            // reachable from start. Example: start 0, end 10, step 3 gives 10 - ((1 - 0) mod 3) =
            // 9, the last element of 0, 3, 6, 9.
            if (step > 0) {
                if (start < end) {
                    return end - (end.mod(step) - start.mod(step)).mod(step)
                }
            } else {
                // Reaching this branch means step is not positive, so this test is true only for a
                // zero step, which has no progression.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // For a negative step the roles flip: end is moved up. Example: start 10, end 0,
                // step -3 gives ((1 - 0) mod 3) + 0 = 1, the last element of 10, 7, 4, 1.
                if (start > end) {
                    val negativeStep = -step
                    return (start.mod(negativeStep) - end.mod(negativeStep)).mod(negativeStep) + end
                }
            }
            // When the progression has at most one element (start not before end in the step's
            // direction), end is returned unchanged.
            return end
        }

        // True when neither of the two packed floats is infinite or NaN.
        @JvmStatic
        fun isFinite(value: Long): Boolean {
            // Each 32-bit half keeps only its exponent bits, then the xor turns an all-ones
            // exponent (infinity or NaN) into zero and any other exponent into a nonzero value.
            val exponentBits = value and 0x7f8000007f800000L xor 0x7f8000007f800000L
            // Per half h, (h - 1) has its top bit set and not-h keeps its top bit only when h is
            // zero, so masking with bits 31 and 63 is nonzero exactly when a half was infinite or
            // NaN. A borrow from a zero low half lowers the high half by one more, but a nonzero
            // high half is at least 0x800000 here and cannot go negative.
            return (exponentBits.inv() and (exponentBits - 0x100000001L) and (Long.MIN_VALUE or 0x80000000L)) == 0L
        }

        // 0x7fc000007fc00000 is the packed "unspecified" value.
        @JvmStatic
        fun isSpecified(packed: Long): Boolean = packed and 0x7fffffff7fffffffL != 0x7fc000007fc00000L

        /**
         * Both checks clear the sign bit of each half before comparing, so a value differing from
         * the marker only in those sign bits still counts as unspecified; isUnspecified is exactly
         * the negation of isSpecified.
         */
        @JvmStatic
        fun isUnspecified(packed: Long): Boolean = packed and 0x7fffffff7fffffffL == 0x7fc000007fc00000L

        @JvmStatic
        fun openAppDetailsSettings(context: android.content.Context) {
            try {
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context.packageName, null)
                )
                // NEW_TASK lets the call work with an application or service Context, which cannot
                // start an activity into an existing task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Failures such as a missing settings activity are caught below and swallowed, so
                // the caller gets no signal that nothing opened.
                context.startActivity(intent)
            } catch (_: Throwable) {
                // No settings app found at all — nothing to do
            }
        }

        @JvmStatic
        fun openUrl(context: android.content.Context, url: String) {
            try {
                // Uri.parse does not validate the string; a malformed or unsupported URL only
                // shows up as a failed startActivity, which is swallowed.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (_: Throwable) {
                // Silently handle if no app can open the URL
            }
        }

        @JvmStatic
        fun rememberPopupState(composer: Composer): androidx.compose.runtime.saveable.SaveableStateHolder {
            // The fixed key keeps the remembered holder in the same slot across recompositions, so
            // the saved state survives as long as the caller keeps calling this at the same
            // position.
            composer.startReplaceGroup(-796080049)
            val holder = ComposeCalls.rememberSaveableStateHolder(composer)
            composer.endReplaceGroup()
            return holder
        }

        @JvmStatic
        fun convertToPx(lineHeight: Long, it: Float, density: androidx.compose.ui.unit.Density): Float {
            // lineHeight is a packed TextUnit; its type decides which branch below computes the
            // result, and it is the font size in pixels that the result is scaled from.
            val type = androidx.compose.ui.unit.TextUnit(lineHeight).type
            val scale: Float
            // sp
            if (type == androidx.compose.ui.unit.TextUnitType.Sp) {
                // At a font scale of 1.05 or less the line height is converted straight to pixels
                // through the density.
                if (!(density.fontScale.toDouble() > 1.05)) {
                    return with(density) { androidx.compose.ui.unit.TextUnit(lineHeight).toPx() }
                }
                val scaled = with(density) { it.toSp() }
                // Above that scale the line height is expressed as a ratio of the font size in sp.
                // Example: density 2, font scale 1.5, it 48 px gives 48 / 3 = 16 sp; a 24 sp line
                // height gives scale 1.5 and a result of 72 px.
                scale = androidx.compose.ui.unit.TextUnit(lineHeight).value / scaled.value
            } else {
                // em
                if (type != androidx.compose.ui.unit.TextUnitType.Em) {
                    // Any type other than sp and em, such as an unspecified TextUnit, gives NaN
                    // rather than a size.
                    return Float.NaN
                }
                // An em value is already a multiple of the font size: 1.5 em with it 32 px yields
                // 48 px.
                scale = androidx.compose.ui.unit.TextUnit(lineHeight).value
            }
            return scale * it
        }

        // Runs the connect steps in rounds until one succeeds, the deadline passes or the caller stops.
        @JvmStatic
        suspend fun retryUntilConnected(
            steps: ArrayList<suspend () -> Unit>,
            timeoutMs: Long,
            retryDelayMs: Long,
            clock: () -> Long,
            isActive: () -> Boolean,
            checkResult: () -> ConnectResult?
        ): Any {
            // The deadline is fixed once from the caller's clock, so time spent inside steps and
            // delays counts against the same budget.
            val deadline = clock() + timeoutMs
            while (clock() < deadline) {
                // At the start of each round an already known result short-circuits the loop and
                // is returned as is, before any step runs.
                val result = checkResult()
                if (result != null) {
                    return result
                }
                for (step in steps) {
                    // isActive is polled before each step, so a caller stop between steps returns
                    // CANCELLED without running the remaining steps.
                    if (!isActive()) {
                        return ConnectOutcome.CANCELLED
                    }
                    // Any Exception from a step is captured instead of propagating, so one failing
                    // step lets the loop try the next.
                    val error = try {
                        step()
                        null
                    } catch (e: Exception) {
                        e
                    }
                    // Coroutine cancellation arrives as this CancellationException type, so it is
                    // rethrown rather than treated as a failed step.
                    if (error is CancellationException) {
                        throw error
                    }
                    // A job cancelled while a step failed for another reason is still stopped
                    // here, instead of starting another step or delay.
                    coroutineContext.ensureActive()
                    if (error == null) {
                        // The first step that returns without throwing ends the whole call as
                        // CONNECTED; later steps in the list are not run.
                        return ConnectOutcome.CONNECTED
                    }
                    // After a failed step the deadline is checked again, so a long step cannot
                    // push the loop into further steps past the budget.
                    if (clock() >= deadline) {
                        break
                    }
                }
                if (clock() >= deadline) {
                    break
                }
                if (!isActive()) {
                    return ConnectOutcome.CANCELLED
                }
                // Rounds are spaced by retryDelayMs. Example: timeout 10000 and delay 2000 with
                // steps that fail at once give rounds near 0, 2000, 4000, 6000 and 8000 ms before
                // the deadline ends the loop. With an empty steps list the loop only polls
                // checkResult each round.
                delay(retryDelayMs)
            }
            // Reached only when the deadline passed without a result, success or cancellation.
            return ConnectFailed(false)
        }

        @JvmStatic
        fun applyColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // A color of 16L, the value this file treats as unspecified, adds no span; any other
            // value is passed through o0_2.z for the span.
            if (color != 16L) {
                spannable.setSpan(
                    ForegroundColorSpan(o0_2.z(color)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        @JvmStatic
        fun applySizeSpan(
            spannable: Spannable,
            textSize: Long,
            density: androidx.compose.ui.unit.Density,
            start: Int,
            end: Int
        ) {
            val type = androidx.compose.ui.unit.TextUnit(textSize).type
            // sp
            if (type == androidx.compose.ui.unit.TextUnitType.Sp) {
                // An sp size becomes an absolute pixel size through the density and is rounded.
                // Example: 14 sp at density 3 and font scale 1 gives 42 px; the false flag marks
                // the value as pixels, not dip.
                spannable.setSpan(
                    AbsoluteSizeSpan(with(density) { androidx.compose.ui.unit.TextUnit(textSize).toPx() }.roundToInt(), false),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return
            }
            // em
            if (type == androidx.compose.ui.unit.TextUnitType.Em) {
                // An em size becomes a relative multiplier of the surrounding text size; sizes of
                // any other type add no span.
                spannable.setSpan(
                    RelativeSizeSpan(androidx.compose.ui.unit.TextUnit(textSize).value),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        @JvmStatic
        fun JSONArray.toObjectArray(): Array<Any> = (0 until length()).map { get(it) }.toTypedArray()

        @JvmStatic
        fun sendBlocking(channel: SendChannel<Any?>, element: Any?) {
            // trySend succeeds without suspending when the channel has room; only a failure, such
            // as a full buffer, falls through to the blocking path.
            val result = channel.trySend(element)
            if (!result.isFailure) {
                return
            }
            // runBlocking holds the calling thread until send completes; on a closed channel send
            // throws instead of returning.
            kotlinx.coroutines.runBlocking { channel.send(element) }
        }

        @JvmStatic
        fun requireNonNullElements(i: Int, jArr: Array<Any?>) {
            // Only the first i elements are checked, and the message names the first null index
            // found. An i larger than the array length throws ArrayIndexOutOfBoundsException once
            // it runs past the end.
            for (i2 in 0 until i) {
                if (jArr[i2] == null) {
                    throw NullPointerException("at index ".plus(i2))
                }
            }
        }

        @JvmStatic
        fun LoginTextField(
            value: String,
            onValueChange: (String) -> Unit,
            label: String,
            keyboardType: Int,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Held in a var because a default value may replace the argument below, and the
            // restart lambda receives the replaced value.
            var keyboard = keyboardType
            composer.startRestartGroup(55455177)
            // Each argument owns a three-bit slot above bit 0: value bits 1 to 3, onValueChange
            // bits 4 to 6, label bits 7 to 9, keyboard bits 10 to 12. A slot gets its low bit (2,
            // 16, 128, 1024) when the composer reports no change and its middle bit (4, 32, 256,
            // 2048) when it reports one; the caller's own bits in changed are kept.
            var dirty = (if (composer.changed(value)) 4 else 2) or changed or
                    (if (composer.changedInstance(onValueChange)) 32 else 16) or (if (composer.changed(label)) 256 else 128)
            val keyboardDefault = defaults and 8
            // Bit 8 of defaults means keyboardType was not supplied; its slot is then marked with
            // both bits (0xc00) without comparing, and a slot the caller already filled is not
            // compared again.
            if (keyboardDefault != 0) {
                dirty = dirty or 0xc00
            } else if (changed and 0xc00 == 0) {
                dirty = dirty or if (composer.changed(keyboard)) 2048 else 1024
            }
            // The body is skipped only when bit 0 is clear, bits 1, 4, 7, 10 and 13 are all set
            // and the composer is skipping; an argument reported as changed lacks its low bit and
            // forces the body to run.
            if (dirty and 0x2493 == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (keyboardDefault != 0) {
                    // The default index 1 selects KeyboardType.Text from the list built below.
                    keyboard = 1
                }
                val fieldModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.ui.Modifier.Companion, 1.0f)
                val colors = textFieldColors(composer)
                // keyboard indexes this ten-element list in the order written, so 7 gives Password
                // and 6 gives Email; an index outside 0 to 9 throws IndexOutOfBoundsException
                // during composition.
                val keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = with(androidx.compose.ui.text.input.KeyboardType) { listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)[keyboard] }, imeAction = androidx.compose.ui.text.input.ImeAction.Next)
                val shape = z.e_2.a(12f)
                // dirty and 0xe forwards value's slot and dirty and 0x70 forwards onValueChange's
                // slot unchanged; the other flag bits are constants.
                i0.s1_2.a(
                    value, onValueChange, fieldModifier, false, null,
                    t0.f_2.b(-277648017, TextContent(1, label), composer), null, null, null, null,
                    keyboardOptions, null, true, 0, 0, shape, colors, composer,
                    dirty and 0xe or 0x180180 or (dirty and 0x70), 12582912, 1933240
                )
            }
            // endRestartGroup returns null when nothing in the body read state, in which case no
            // restart lambda is stored.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures the resolved keyboard, so a later restart passes the
                // default index back as an explicit value.
                scope.updateScope(LoginTextFieldRecompose(value, onValueChange, label, keyboard, changed, defaults))
            }
        }

        @JvmStatic
        fun InfoRow(
            title: String,
            value: String,
            subtitle: String,
            valueColor: Long,
            onClick: (() -> Any?)?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1754611106)
            // Slots run title bits 1 to 3, value bits 4 to 6, subtitle bits 7 to 9, valueColor
            // bits 10 to 12, with onClick filled into bits 13 to 15 next.
            val dirtyBase = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(value)) 32 else 16) or
                    (if (composer.changed(subtitle)) 256 else 128) or (if (composer.changed(valueColor)) 2048 else 1024)
            val clickDefault = defaults and 0x10
            var click = onClick
            // With bit 16 of defaults set, onClick is treated as not supplied: its slot gets both
            // bits (0x6000) without comparing and the body uses null.
            val dirty = if (clickDefault != 0) {
                dirtyBase or 0x6000
            } else {
                dirtyBase or if (composer.changedInstance(onClick)) 16384 else 8192
            }
            // Example with changed 0: if only title changed, dirty is 4 + 16 + 128 + 1024 + 8192 =
            // 9364, which masked with 0x2493 gives 9360 instead of 9362, so the row is composed
            // again.
            if (dirty and 0x2493 == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (clickDefault != 0) {
                    click = null
                }
                val modifierCompanion = androidx.compose.ui.Modifier.Companion
                val fillWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                composer.startReplaceGroup(572178892)
                val clickModifier: Modifier
                // A non-null click is wrapped once and remembered; a null click leaves the plain
                // Modifier companion in place of the click modifier.
                if (click != null) {
                    composer.startReplaceGroup(572180118)
                    // True when onClick's slot reports a change (middle bit 16384), which forces a
                    // new wrapper so a replaced lambda is not left behind.
                    val clickChanged = dirty and 0xe000 == 16384
                    var handlerObj = composer.rememberedValue()
                    // The remembered slot is compared by identity with l0.l_2.a, the same marker
                    // every remember block in this file checks for a first composition.
                    if (clickChanged || handlerObj === l0.l_2.a) {
                        handlerObj = ClickHandler(7, click)
                        composer.updateRememberedValue(handlerObj)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val handler = handlerObj as Function0<Unit>
                    composer.endReplaceGroup()
                    clickModifier = androidx.compose.foundation.a_2.e(modifierCompanion, false, null, handler, 7)
                } else {
                    clickModifier = modifierCompanion
                }
                composer.endReplaceGroup()
                // The click part is chained after the full-width modifier and before the 16f value
                // passed to b_2.f, so the whole padded area carries it.
                val rowModifier = androidx.compose.foundation.layout.b_2.f(fillWidth.then(clickModifier), 16f)
                val column = t.q_2.a(t.i_2.c, x0.b_2.E, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = x0.a_2.c(composer, rowModifier)
                val nodeFactory = w1.j_2.b
                // Every node here follows one sequence: start a reusable node, create it on
                // insertion or reuse it otherwise, apply the measure policy, locals and modifier
                // through l0.d_2.R, then close it with endNode in reverse order of opening.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = w1.j_2.f
                l0.d_2.R(setMeasurePolicy, column, composer)
                val setLocals = w1.j_2.e
                l0.d_2.R(setLocals, columnLocals, composer)
                val setCompositeKey = w1.j_2.g
                // The compound key is written only on insertion or when the remembered key
                // differs, which avoids a write on every recomposition.
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    l0.m_2.n(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = w1.j_2.d
                l0.d_2.R(setModifier, columnModifier, composer)
                val innerModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                val row = x0_2.b(t.i_2.f, x0.b_2.D, composer, 54)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = x0.a_2.c(composer, innerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                l0.d_2.R(setMeasurePolicy, row, composer)
                l0.d_2.R(setLocals, rowLocals, composer)
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    l0.m_2.n(rowKey, composer, rowKey, setCompositeKey)
                }
                l0.d_2.R(setModifier, rowMaterialized, composer)
                // dirty and 0xe passes title's slot through as the flags for the first argument,
                // so an unchanged title can be skipped inside.
                t2.b(
                    title, null, v_2.c, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty and 0xe or 0xd80, 0, 131058
                )
                val valueSize = o1.c_2.t(12)
                val valueWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
                // Shifting by 3 moves value's slot from bits 4 to 6 down to bits 1 to 3 and
                // valueColor's slot from bits 10 to 12 to bits 7 to 9, matching their argument
                // positions in t2.b.
                val shifted = dirty shr 3
                t2.b(
                    value, null, valueColor, valueSize, valueWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    shifted and 0xe or 0x30c00 or (shifted and 0x380), 0, 131026
                )
                // Closes the inner node holding title and value; the spacer and subtitle below are
                // emitted into the outer node.
                composer.endNode()
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 4f))
                // dirty shr 6 brings subtitle's slot from bits 7 to 9 down to the first-argument
                // bits.
                t2.b(
                    subtitle, null, AppColors.TextSecondary, o1.c_2.t(12), null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, dirty shr 6 and 0xe or 0xc00, 0, 131058
                )
                // Closes the outer node; it must come after the inner endNode above or the node
                // tree would be unbalanced.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(InfoRowRecompose(title, value, subtitle, valueColor, click, changed, defaults))
            }
        }

        @JvmStatic
        fun provideOwners(entry: androidx.navigation.NavBackStackEntry, stateHolder: androidx.compose.runtime.saveable.SaveableStateHolder, content: androidx.compose.runtime.internal.ComposableLambdaImpl, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1579360880)
            // entry and stateHolder fill slots 1 to 3 and 4 to 6 by instance comparison; the bit 7
            // needed to reach 146 under mask 0x93 comes only from changed.
            if (((if (composer.changedInstance(entry)) 4 else 2) or changed or (if (composer.changedInstance(stateHolder)) 32 else 16)) and 0x93 == 146 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // The back-stack entry is provided for all three locals at once, then the nested
                // lambda wraps content with ProvideSaveableState, passing 0 as its changed flags.
                l0.d_2.b(
                    arrayOf(
                        y3.b_2.a.provides(entry),
                        w3.b_2.a.provides(entry),
                        androidx.compose.ui.platform.LocalSavedStateRegistryOwner.provides(entry)
                    ),
                    t0.f_2.b(-52928304, { c: Composer, ch: Int -> if (ch and 3 == 2 && c.skipping) c.skipToGroupEnd() else ProvideSaveableState(stateHolder, content, c, 0) }, composer), composer, 56
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart reruns provideOwners with the captured arguments and changed with
                // bit 0 set, passed through l0.d_2.U.
                scope.updateScope { c, _ -> provideOwners(entry, stateHolder, content, c, l0.d_2.U(changed or 1)) }
            }
        }

        @JvmStatic
        fun LoginScreen(onLoginSuccess: () -> Unit, viewModel: LoginViewModel?, composer: Composer, changed: Int) {
            var model = viewModel
            composer.startRestartGroup(478740806)
            // viewModel's slot is hard set to unchanged (0x10) without comparing; with mask 0x13
            // the body is skipped only when onLoginSuccess is reported unchanged (bit 1 set) and
            // bit 0 is clear.
            val dirty = (if (composer.changedInstance(onLoginSuccess)) 4 else 2) or changed or 0x10
            if (dirty and 0x13 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // A restart whose defaults are still valid keeps the model passed in; otherwise
                // the model comes from r_2.c with the owner, factory and extras obtained below,
                // overriding the argument.
                if (changed and 1 != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1890788296)
                    // Composition fails here when no owner is provided for y3.b_2.a.
                    val owner = y3.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = e7.f_2.A(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory)
                        owner.defaultViewModelCreationExtras else x3.a_2.b
                    val created = r_2.c(LoginViewModel::class.java, owner, factory, extras, composer)
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    model = created as LoginViewModel
                }
                // Clears viewModel's slot, since that argument may have been replaced and its flag
                // no longer describes the value used.
                val dirtyAfterDefaults = dirty and 0x70.inv()
                composer.endDefaults()
                // model is non-null after the defaults block on the paths above; a null viewModel
                // on a defaults-valid restart makes model!! throw.
                val state = l0.d_2.v(model!!.uiState, composer)
                composer.startReplaceGroup(1268430654)
                var visibleObj = composer.rememberedValue()
                val empty = l0.l_2.a
                // Password visibility starts false and is remembered across recompositions, then
                // handed to CardContent.
                if (visibleObj === empty) {
                    visibleObj = l0.d_2.K(false, androidx.compose.runtime.structuralEqualityPolicy<Any?>())
                    composer.updateRememberedValue(visibleObj)
                }
                @Suppress("UNCHECKED_CAST")
                val passwordVisible = visibleObj as MutableState<Boolean>
                composer.endReplaceGroup()
                val loggedIn = (state.value as LoginUiState).isLoggedIn
                composer.startReplaceGroup(1268433076)
                // The effect object is rebuilt when onLoginSuccess's slot reports a change (value
                // 4 in bits 1 to 3) or the state object itself changed, so a stale callback is not
                // kept.
                val effectChanged = (dirtyAfterDefaults and 0xe == 4) or composer.changed(state)
                var effectObj = composer.rememberedValue()
                if (effectChanged || effectObj === empty) {
                    effectObj = LoginEffect(onLoginSuccess, state, null, 1)
                    composer.updateRememberedValue(effectObj)
                }
                @Suppress("UNCHECKED_CAST")
                val effect = effectObj as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                // loggedIn is the key passed with the effect to l0.d_2.e.
                l0.d_2.e(effect, loggedIn, composer)
                screens.Backgrounds.premiumBackground(
                    androidx.compose.foundation.layout.c_2.c,
                    t0.f_2.b(632179368, CardContent(state, model, passwordVisible), composer), composer, 54
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives model, so a recomposition from this scope reuses the
                // view model resolved above.
                scope.updateScope(LoginScreenRecompose(onLoginSuccess, model, changed))
            }
        }

        @JvmStatic
        fun packFloatsToLong(left: Float, right: Float): Long {
            // toLong sign-extends a float whose top bit is set, so the right half is masked to 32
            // bits before the or. Example: 1f and -1f give 0x3f800000 and 0xffffffffbf800000,
            // packed as 0x3f800000bf800000.
            val leftBits = left.toRawBits().toLong()
            val rightBits = right.toRawBits().toLong()
            return (leftBits shl 32) or (rightBits and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun SettingsActionRow(
            icon: androidx.compose.ui.graphics.vector.ImageVector,
            title: String,
            subtitle: String,
            tint: Long,
            onClick: () -> Any?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var iconTint = tint
            composer.startRestartGroup(2044725412)
            // subtitle is compared only when the caller left its slot (bits 7 and 8) empty;
            // otherwise the caller's bits stand.
            var dirtyBase = (if (composer.changed(icon)) 4 else 2) or changed or (if (composer.changed(title)) 32 else 16)
            if (changed and 0x180 == 0) {
                dirtyBase = dirtyBase or if (composer.changed(subtitle)) 256 else 128
            }
            // When bit 8 of defaults marks tint as not supplied, its slot is set to unchanged
            // (1024) without comparing, and the body later substitutes AppColors.Primary.
            val tintBits = if (defaults and 8 == 0 && composer.changed(iconTint)) 2048 else 1024
            var dirty = dirtyBase or tintBits or (if (composer.changedInstance(onClick)) 16384 else 8192)
            // The same mask as InfoRow: five slots must report unchanged with bit 0 clear before
            // the body is skipped.
            if (dirty and 0x2493 == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if (changed and 1 != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // On a defaults-valid restart the tint argument is kept, but the tint slot is
                    // still cleared so no stale bits reach the icon call.
                    if (defaults and 8 != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                } else if (defaults and 8 != 0) {
                    // First composition with tint omitted uses AppColors.Primary, and the slot
                    // bits 10 to 12 are cleared because the value no longer matches what was
                    // compared.
                    iconTint = AppColors.Primary
                    dirty = dirty and 0x1c00.inv()
                }
                composer.endDefaults()
                val modifierCompanion = androidx.compose.ui.Modifier.Companion
                val rowModifier = androidx.compose.foundation.layout.b_2.f(
                    androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), false, null, onClick as () -> Unit, 7
                    ), 16f
                )
                val spaceBetween = t.i_2.f
                val centerVertically = x0.b_2.D
                val row = x0_2.b(spaceBetween, centerVertically, composer, 54)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = x0.a_2.c(composer, rowModifier)
                val nodeFactory = w1.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = w1.j_2.f
                l0.d_2.R(setMeasurePolicy, row, composer)
                val setLocals = w1.j_2.e
                l0.d_2.R(setLocals, rowLocals, composer)
                val setCompositeKey = w1.j_2.g
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    l0.m_2.n(rowKey, composer, rowKey, setCompositeKey)
                }
                val setModifier = w1.j_2.d
                l0.d_2.R(setModifier, rowMaterialized, composer)
                // A weight of 1f with fill true lets the inner node take all space left over by
                // the trailing icon.
                val weighted = with(androidx.compose.foundation.layout.RowScopeInstance) { androidx.compose.ui.Modifier.weight(1f, true) }
                val innerRow = x0_2.b(t.i_2.a, centerVertically, composer, 48)
                val innerKey = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = x0.a_2.c(composer, weighted)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                l0.d_2.R(setMeasurePolicy, innerRow, composer)
                l0.d_2.R(setLocals, innerLocals, composer)
                if (composer.inserting || composer.rememberedValue() != innerKey) {
                    l0.m_2.n(innerKey, composer, innerKey, setCompositeKey)
                }
                l0.d_2.R(setModifier, innerMaterialized, composer)
                // dirty and 0xe forwards icon's slot and dirty and 0x1c00 forwards tint's slot in
                // place, since both sit at the same argument positions in i0.e1_2.b.
                i0.e1_2.b(
                    icon, null, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 20f), iconTint, composer,
                    dirty and 0xe or 0x1b0 or (dirty and 0x1c00), 0
                )
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.l(12f))
                val column = t.q_2.a(t.i_2.c, x0.b_2.E, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = x0.a_2.c(composer, modifierCompanion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                l0.d_2.R(setMeasurePolicy, column, composer)
                l0.d_2.R(setLocals, columnLocals, composer)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    l0.m_2.n(columnKey, composer, columnKey, setCompositeKey)
                }
                l0.d_2.R(setModifier, columnMaterialized, composer)
                // dirty shr 3 moves title's slot from bits 4 to 6 to the first-argument bits.
                t2.b(
                    title, null, v_2.c, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty shr 3 and 0xe or 0xd80, 0, 131058
                )
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 2f))
                val secondary = AppColors.TextSecondary
                // dirty shr 6 moves subtitle's slot from bits 7 to 9 to the first-argument bits.
                t2.b(
                    subtitle, null, secondary, o1.c_2.t(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty shr 6 and 0xe or 0xc00, 0, 131058
                )
                // The first endNode closes the node holding title and subtitle, the second the
                // weighted node holding the icon and that node.
                composer.endNode()
                composer.endNode()
                // This trailing icon is emitted into the outermost node, which 771 closes last.
                i0.e1_2.b(
                    nb.d_2.u(), null, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 18f), secondary,
                    composer, 432, 0
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ActionRowRecompose(icon, title, subtitle, iconTint, onClick, changed, defaults))
            }
        }

        @JvmStatic
        fun ProtocolOption(
            protocol: VpnProtocol,
            selected: Boolean,
            enabled: Boolean,
            onSelect: () -> Any?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-2068396685)
            // Slots run protocol bits 1 to 3, selected 4 to 6, enabled 7 to 9 and onSelect 10 to
            // 12.
            val dirty = changed or (if (composer.changed(protocol)) 4 else 2) or (if (composer.changed(selected)) 32 else 16) or
                    (if (composer.changed(enabled)) 256 else 128) or (if (composer.changedInstance(onSelect)) 2048 else 1024)
            // Skipped only when all four slots report unchanged (2 + 16 + 128 + 1024 = 1170) and
            // bit 0 is clear.
            if (dirty and 0x493 == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifierCompanion = androidx.compose.ui.Modifier.Companion
                // The row reacts to clicks only while the option is enabled and not already
                // selected, so picking the current protocol again does nothing.
                val rowModifier = androidx.compose.foundation.layout.b_2.f(
                    androidx.compose.foundation.a_2.e(
                        androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f),
                        enabled && !selected, null, onSelect as () -> Unit, 6
                    ), 16f
                )
                val centerVertically = x0.b_2.D
                val row = x0_2.b(t.i_2.a, centerVertically, composer, 48)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = x0.a_2.c(composer, rowModifier)
                val nodeFactory = w1.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = w1.j_2.f
                l0.d_2.R(setMeasurePolicy, row, composer)
                val setLocals = w1.j_2.e
                l0.d_2.R(setLocals, rowLocals, composer)
                val setCompositeKey = w1.j_2.g
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    l0.m_2.n(rowKey, composer, rowKey, setCompositeKey)
                }
                val setModifier = w1.j_2.d
                l0.d_2.R(setModifier, rowMaterialized, composer)
                val enhanced = VpnProtocol.ENHANCED
                val icon: androidx.compose.ui.graphics.vector.ImageVector
                // ENHANCED takes its icon from c7.a_2.y(); every other protocol shares the vector
                // cached in nb.d_2.a_3, built on the first such call.
                if (protocol == enhanced) {
                    icon = c7.a_2.y()
                } else {
                    val cached = nb.d_2.a_3
                    if (cached != null) {
                        icon = cached
                    } else {
                        val builder = androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Bolt", 24.dp, 24.dp, 24.0f, 24.0f)
                        val black = v_2.b
                        val fill = SolidColor(androidx.compose.ui.graphics.Color(black.toULong()))
                        val path = androidx.compose.ui.graphics.vector.PathBuilder()
                        path.moveTo(11.0f, 21.0f)
                        path.horizontalLineToRelative(-1.0f)
                        path.lineToRelative(1.0f, -7.0f)
                        path.horizontalLineTo(7.5f)
                        path.curveToRelative(-0.58f, 0.0f, -0.57f, -0.32f, -0.38f, -0.66f)
                        path.curveToRelative(0.19f, -0.34f, 0.05f, -0.08f, 0.07f, -0.12f)
                        path.curveTo(8.48f, 10.94f, 10.42f, 7.54f, 13.0f, 3.0f)
                        path.horizontalLineToRelative(1.0f)
                        path.lineToRelative(-1.0f, 7.0f)
                        path.horizontalLineToRelative(3.5f)
                        path.curveToRelative(0.49f, 0.0f, 0.56f, 0.33f, 0.47f, 0.51f)
                        path.lineToRelative(-0.07f, 0.15f)
                        path.curveTo(12.96f, 17.55f, 11.0f, 21.0f, 11.0f, 21.0f)
                        path.close()
                        builder.addPath(path.nodes, fill = fill)
                        val built = builder.build()
                        // Storing the vector means later rows for any non-ENHANCED protocol reuse
                        // this instance instead of rebuilding the path.
                        nb.d_2.a_3 = built
                        icon = built
                    }
                }
                val iconTint = if (selected) AppColors.Primary else AppColors.TextSecondary
                i0.e1_2.b(
                    icon, null, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 22f), iconTint, composer,
                    432, 0
                )
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.l(12f))
                val weighted = with(androidx.compose.foundation.layout.RowScopeInstance) { androidx.compose.ui.Modifier.weight(1f, true) }
                val column = t.q_2.a(t.i_2.c, x0.b_2.E, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = x0.a_2.c(composer, weighted)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                l0.d_2.R(setMeasurePolicy, column, composer)
                l0.d_2.R(setLocals, columnLocals, composer)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    l0.m_2.n(columnKey, composer, columnKey, setCompositeKey)
                }
                l0.d_2.R(setModifier, columnMaterialized, composer)
                t2.b(
                    protocol.displayName, null, v_2.c, o1.c_2.t(16), null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3456, 0, 131058
                )
                val subtitle: String
                // Each protocol reads a different string resource inside its own replace group
                // with a distinct key, so switching protocols swaps the group rather than reusing
                // the other protocol's slot.
                if (protocol == enhanced) {
                    composer.startReplaceGroup(1988228529)
                    subtitle = nb.d_2.I(R.string.protocol_enhanced_subtitle, composer) + " \u00b7 sing-box"
                    composer.endReplaceGroup()
                } else if (protocol == VpnProtocol.FORSURE) {
                    composer.startReplaceGroup(1988377174)
                    subtitle = nb.d_2.I(R.string.protocol_forsure_subtitle, composer) + " \u00b7 ICMP"
                    composer.endReplaceGroup()
                } else {
                    // Any protocol other than ENHANCED and FORSURE falls into this branch and
                    // shows the WireGuard subtitle.
                    composer.startReplaceGroup(1988484496)
                    subtitle = nb.d_2.I(R.string.protocol_wireguard_subtitle, composer) + " \u00b7 sing-box"
                    composer.endReplaceGroup()
                }
                t2.b(
                    subtitle, null, AppColors.TextSecondary, o1.c_2.t(12), null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 3072, 0, 131058
                )
                composer.endNode()
                // Like the row modifier, the radio button gets no click handler when it is
                // selected or disabled.
                val radioClick = if (!selected && enabled) onSelect else null
                val selectedColor = AppColors.Primary
                val otherColor = v_2.g
                val colorScheme = composer.consume(i0.o0_2.a) as ColorScheme
                // The default radio colors are built from the color scheme tokens once and stored
                // on the ColorScheme, so later options read the cached set.
                var radioDefaults = colorScheme.defaultRadioButtonColorsCached
                if (radioDefaults == null) {
                    val defaultSelected = colorScheme.fromToken(androidx.compose.material3.tokens.ColorSchemeKeyTokens.Primary)
                    val defaultUnselected = colorScheme.fromToken(androidx.compose.material3.tokens.ColorSchemeKeyTokens.OnSurfaceVariant)
                    val defaultDisabledSelected = colorScheme.fromToken(androidx.compose.material3.tokens.ColorSchemeKeyTokens.OnSurface).copy(alpha = 0.38f)
                    val defaultDisabledUnselected = colorScheme.fromToken(androidx.compose.material3.tokens.ColorSchemeKeyTokens.OnSurface).copy(alpha = 0.38f)
                    radioDefaults = RadioButtonColors(defaultSelected, defaultUnselected, defaultDisabledSelected, defaultDisabledUnselected)
                    colorScheme.defaultRadioButtonColorsCached = radioDefaults
                }
                // 16 is the unspecified color
                val selectedResolved = if (selectedColor == 16L) radioDefaults.selectedColor.value.toLong() else selectedColor
                // One color, v_2.g, serves the unselected and both disabled states; each falls
                // back to its own default only when that color is 16L.
                val unselectedResolved = if (otherColor != 16L) otherColor else radioDefaults.unselectedColor.value.toLong()
                val disabledSelectedResolved = if (otherColor != 16L) otherColor else radioDefaults.disabledSelectedColor.value.toLong()
                val disabledUnselectedResolved = if (otherColor == 16L) radioDefaults.disabledUnselectedColor.value.toLong() else otherColor
                // dirty shr 3 and 0xe forwards selected's slot from bits 4 to 6 as the
                // first-argument flags.
                b2_2.a(
                    selected, radioClick, null, false,
                    RadioButtonColors(androidx.compose.ui.graphics.Color(selectedResolved.toULong()), androidx.compose.ui.graphics.Color(unselectedResolved.toULong()), androidx.compose.ui.graphics.Color(disabledSelectedResolved.toULong()), androidx.compose.ui.graphics.Color(disabledUnselectedResolved.toULong())),
                    composer, dirty shr 3 and 0xe
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ProtocolOptionRecompose(protocol, selected, enabled, onSelect, changed))
            }
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun SettingsScreen(
            onBack: () -> Any?,
            onNavigateToSplitTunnel: () -> Any?,
            viewModel: SettingsViewModel?,
            composer: Composer,
            changed: Int
        ) {
            val structural = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
            composer.startRestartGroup(1338752574)
            val viewModelForRestart: SettingsViewModel?
            if ((changed or (if (composer.changedInstance(onBack)) 4 else 2) or (if (composer.changedInstance(onNavigateToSplitTunnel)) 32 else 16) or 0x80) and
                0x93 == 146 && composer.skipping
            ) {
                composer.skipToGroupEnd()
                // On a skip the argument is kept as is, so the restart lambda receives whatever
                // the caller passed.
                viewModelForRestart = viewModel
            } else {
                composer.startDefaults()
                var model = viewModel
                // As in LoginScreen, unless defaults are still valid, the view model resolved
                // through r_2.c replaces the argument.
                if (changed and 1 != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1890788296)
                    val owner = y3.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = e7.f_2.A(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory)
                        owner.defaultViewModelCreationExtras else x3.a_2.b
                    val created = r_2.c(SettingsViewModel::class.java, owner, factory, extras, composer)
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    model = created as SettingsViewModel
                }
                composer.endDefaults()
                // Both flows are read as composition state, so a new value in either recomposes
                // the screen and the cards that receive it.
                val settingsState = l0.d_2.v(model!!.settingsState, composer)
                val subscriptionState = l0.d_2.v(model.subscriptionState, composer)
                val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
                val activity = context as? Activity
                val clipboard = composer.consume(e1_2.d) as androidx.compose.ui.platform.ClipboardManager
                var scopeObj = composer.rememberedValue()
                val empty = l0.l_2.a
                // The scope holder is created once per composition and kept in the slot; its
                // coroutineScope is handed to the About section.
                if (scopeObj === empty) {
                    val scopeContext = l0.d_2.y(composer)
                    val holder = CompositionScopedCoroutineScopeCanceller(scopeContext)
                    composer.updateRememberedValue(holder)
                    scopeObj = holder
                }
                val coroutineScope = (scopeObj as CompositionScopedCoroutineScopeCanceller).coroutineScope
                val lifecycleOwner = composer.consume(w3.b_2.a) as LifecycleOwner
                composer.startReplaceGroup(-852905761)
                // Battery exemption is read from PowerManager when first composed or when the
                // Context changes; a missing PowerManager counts as not exempt.
                val contextChangedForBattery = composer.changed(context)
                var batteryObj = composer.rememberedValue()
                if (contextChangedForBattery || batteryObj === empty) {
                    val powerManager = context.getSystemService(PowerManager::class.java)
                    batteryObj = l0.d_2.K(
                        powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.packageName),
                        structural
                    )
                    composer.updateRememberedValue(batteryObj)
                }
                @Suppress("UNCHECKED_CAST")
                val batteryExempt = batteryObj as MutableState<Boolean>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-852901864)
                val contextChangedForNotifications = composer.changed(context)
                var notificationsObj = composer.rememberedValue()
                if (contextChangedForNotifications || notificationsObj === empty) {
                    // On API 33 and above the value is z2.a_2.a(context, POST_NOTIFICATIONS)
                    // compared with 0; below that it is whether NotificationManagerCompat reports
                    // notifications enabled.
                    notificationsObj = l0.d_2.K(
                        if (Build.VERSION.SDK_INT >= 33)
                            z2.a_2.a(context, "android.permission.POST_NOTIFICATIONS") == 0
                        else androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled(),
                        structural
                    )
                    composer.updateRememberedValue(notificationsObj)
                }
                @Suppress("UNCHECKED_CAST")
                val notificationsEnabled = notificationsObj as MutableState<Boolean>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-852898296)
                val contextChangedForVersion = composer.changed(context)
                var versionObj = composer.rememberedValue()
                if (contextChangedForVersion || versionObj === empty) {
                    // Any exception while reading package info, including an unknown package name,
                    // leaves an em dash as the shown version.
                    versionObj = try {
                        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                        // A null versionName falls back to the version code as a decimal string:
                        // code 42 is shown as "42".
                        packageInfo.versionName ?: run {
                            val versionCode: Long = if (Build.VERSION.SDK_INT >= 28) {
                                androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageInfo)
                            } else {
                                packageInfo.versionCode.toLong()
                            }
                            versionCode.toString()
                        }
                    } catch (e: Exception) {
                        "\u2014"
                    }
                    composer.updateRememberedValue(versionObj)
                }
                val versionName = versionObj as String
                composer.endReplaceGroup()
                composer.startReplaceGroup(-852888427)
                val modelChanged = composer.changedInstance(model)
                var loadObj = composer.rememberedValue()
                if (modelChanged || loadObj === empty) {
                    // The effect object is rebuilt when the model instance changes, so it never
                    // holds a replaced view model.
                    loadObj = SettingsLoadEffect(model, null, 1)
                    composer.updateRememberedValue(loadObj)
                }
                @Suppress("UNCHECKED_CAST")
                val loadEffect = loadObj as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                // Unit is the key passed to l0.d_2.e, so the key itself never changes between
                // recompositions.
                l0.d_2.e(loadEffect, Unit, composer)
                composer.startReplaceGroup(-852884987)
                // The observer is rebuilt when any of its five inputs changes, so it writes into
                // the current battery and notification states.
                val observerChanged = composer.changed(batteryExempt) or composer.changedInstance(context) or
                        composer.changed(notificationsEnabled) or composer.changedInstance(model) or composer.changedInstance(lifecycleOwner)
                var observerObj = composer.rememberedValue()
                if (observerChanged || observerObj === empty) {
                    val observer = PermissionRefreshObserver(lifecycleOwner, context, model, batteryExempt, notificationsEnabled)
                    composer.updateRememberedValue(observer)
                    observerObj = observer
                }
                @Suppress("UNCHECKED_CAST")
                val observerEffect = observerObj as Function1<Any?, Any?>
                composer.endReplaceGroup()
                // lifecycleOwner and context are the keys passed with the observer to l0.d_2.d.
                l0.d_2.d(lifecycleOwner, context, observerEffect, composer)
                val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
                val localColorScheme = i0.o0_2.a
                // The screen background takes the current color scheme's background color, applied
                // over the full-size modifier.
                val background = androidx.compose.foundation.a_2.b(
                    fillMaxSize, (composer.consume(localColorScheme) as ColorScheme).background.value.toLong(), o0_2.a_3
                )
                val top = t.i_2.c
                val startAlignment = x0.b_2.E
                val column = t.q_2.a(top, startAlignment, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = x0.a_2.c(composer, background)
                val nodeFactory = w1.j_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = w1.j_2.f
                l0.d_2.R(setMeasurePolicy, column, composer)
                val setLocals = w1.j_2.e
                l0.d_2.R(setLocals, columnLocals, composer)
                val setCompositeKey = w1.j_2.g
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    l0.m_2.n(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = w1.j_2.d
                l0.d_2.R(setModifier, columnMaterialized, composer)
                val titleContent = SettingsScreenSingletons.titleContent
                val navigationIcon = t0.f_2.b<androidx.compose.runtime.internal.ComposableLambdaImpl>(267001262, BackButton(onBack, 1), composer)
                // The back button receives onBack, and the background color from the color scheme
                // is passed through x2_2.a for this call.
                i0.s_2.b(
                    titleContent, null, navigationIcon, null, 0.0f, null,
                    x2_2.a((composer.consume(localColorScheme) as ColorScheme).background.value.toLong(), composer), composer, 390
                )
                val contentModifier = androidx.compose.foundation.layout.b_2.f(
                    id.a_2.K(fillMaxSize, id.a_2.B(composer)), 16f
                )
                val innerColumn = t.q_2.a(top, startAlignment, composer, 0)
                val innerKey = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerMaterialized = x0.a_2.c(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                l0.d_2.R(setMeasurePolicy, innerColumn, composer)
                l0.d_2.R(setLocals, innerLocals, composer)
                if (composer.inserting || composer.rememberedValue() != innerKey) {
                    l0.m_2.n(innerKey, composer, innerKey, setCompositeKey)
                }
                l0.d_2.R(setModifier, innerMaterialized, composer)
                // Each section repeats one pattern: a header string in AppColors.Primary, bold,
                // size from o1.c_2.t(14), with 8f passed to b_2.i, then a card in
                // AppColors.CardBackground with corner value 12f, then a 24f gap.
                val subscriptionTitle = nb.d_2.I(R.string.subscription, composer)
                val headerColor = AppColors.Primary
                val subscriptionHeaderSize = o1.c_2.t(14)
                val headerWeight = androidx.compose.ui.text.font.FontWeight.Bold
                val headerPadding = 8f
                val modifierCompanion = androidx.compose.ui.Modifier.Companion
                t2.b(
                    subscriptionTitle,
                    androidx.compose.foundation.layout.b_2.i(modifierCompanion, 0.0f, 0.0f, 0.0f, headerPadding, 7),
                    headerColor, subscriptionHeaderSize, headerWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    199728, 0, 131024
                )
                val cardBackground = AppColors.CardBackground
                val subscriptionCardColors = d2_2.h(cardBackground, composer)
                val cornerRadius = 12f
                // The card body is a remembered composable lambda keyed by the integer, built from
                // the section object passed to t0.f_2.b.
                d2_2.c(
                    null, z.e_2.a(cornerRadius), subscriptionCardColors, null,
                    (t0.f_2.b(
                        958993308,
                        SubscriptionSection(context, subscriptionState, model, settingsState, activity),
                        composer
                    )),
                    composer, 196608, 25
                )
                val sectionGap = 24f
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, sectionGap))
                val protocolTitle = nb.d_2.I(R.string.vpn_protocol, composer)
                val protocolHeaderSize = o1.c_2.t(14)
                t2.b(
                    protocolTitle,
                    androidx.compose.foundation.layout.b_2.i(modifierCompanion, 0.0f, 0.0f, 0.0f, headerPadding, 7),
                    headerColor, protocolHeaderSize, headerWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    199728, 0, 131024
                )
                val protocolCardColors = d2_2.h(cardBackground, composer)
                d2_2.c(
                    null, z.e_2.a(cornerRadius), protocolCardColors, null,
                    (t0.f_2.b(1855191251, SectionContent(model, 0, settingsState), composer)),
                    composer, 196608, 25
                )
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, sectionGap))
                // The health card and its gap sit in their own replace group, so the groups that
                // follow keep stable slots.
                composer.startReplaceGroup(-1375228696)
                val healthTitle = nb.d_2.I(R.string.connection_health, composer)
                val healthHeaderSize = o1.c_2.t(14)
                t2.b(
                    healthTitle,
                    androidx.compose.foundation.layout.b_2.i(modifierCompanion, 0.0f, 0.0f, 0.0f, headerPadding, 7),
                    headerColor, healthHeaderSize, headerWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    199728, 0, 131024
                )
                val healthCardColors = d2_2.h(cardBackground, composer)
                d2_2.c(
                    null, z.e_2.a(cornerRadius), healthCardColors, null,
                    (t0.f_2.b(-1424959241, CardContent(context, batteryExempt, notificationsEnabled), composer)),
                    composer, 196608, 25
                )
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, sectionGap))
                composer.endReplaceGroup()
                // The release build left this group empty: the monitor's switch and the way to split
                // tunnelling (onNavigateToSplitTunnel) are shown here.
                composer.startReplaceGroup(-1375071441)
                // Unlike the other cards, this content comes straight from SettingsExtras.card
                // rather than from a t0.f_2.b wrapper.
                d2_2.c(
                    null, z.e_2.a(cornerRadius), d2_2.h(cardBackground, composer), null,
                    SettingsExtras.card(model, settingsState, onNavigateToSplitTunnel),
                    composer, 196608, 25
                )
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, sectionGap))
                composer.endReplaceGroup()
                val connectionTitle = nb.d_2.I(R.string.connection, composer)
                val connectionHeaderSize = o1.c_2.t(14)
                t2.b(
                    connectionTitle,
                    androidx.compose.foundation.layout.b_2.i(modifierCompanion, 0.0f, 0.0f, 0.0f, headerPadding, 7),
                    headerColor, connectionHeaderSize, headerWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    199728, 0, 131024
                )
                val connectionCardColors = d2_2.h(cardBackground, composer)
                d2_2.c(
                    null, z.e_2.a(cornerRadius), connectionCardColors, null,
                    (t0.f_2.b(-1513021292, ConnectionSection(model, settingsState, context, batteryExempt), composer)),
                    composer, 196608, 25
                )
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, sectionGap))
                val privacyTitle = nb.d_2.I(R.string.privacy_performance, composer)
                val privacyHeaderSize = o1.c_2.t(14)
                t2.b(
                    privacyTitle,
                    androidx.compose.foundation.layout.b_2.i(modifierCompanion, 0.0f, 0.0f, 0.0f, headerPadding, 7),
                    headerColor, privacyHeaderSize, headerWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    199728, 0, 131024
                )
                val privacyCardColors = d2_2.h(cardBackground, composer)
                d2_2.c(
                    null, z.e_2.a(cornerRadius), privacyCardColors, null,
                    (t0.f_2.b(-586266539, SectionContent(model, 1, settingsState), composer)),
                    composer, 196608, 25
                )
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, sectionGap))
                val aboutTitle = nb.d_2.I(R.string.about, composer)
                val aboutHeaderSize = o1.c_2.t(14)
                t2.b(
                    aboutTitle,
                    androidx.compose.foundation.layout.b_2.i(modifierCompanion, 0.0f, 0.0f, 0.0f, headerPadding, 7),
                    headerColor, aboutHeaderSize, headerWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    199728, 0, 131024
                )
                val aboutCardColors = d2_2.h(cardBackground, composer)
                d2_2.c(
                    null, z.e_2.a(cornerRadius), aboutCardColors, null,
                    (t0.f_2.b(
                        340488214,
                        AboutSection(
                            context, coroutineScope, clipboard, versionName, settingsState, batteryExempt,
                            notificationsEnabled
                        ),
                        composer
                    )),
                    composer, 196608, 25
                )
                // A 32f gap ends the list, then the inner and outer nodes are closed in that
                // order.
                t.b_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 32f))
                composer.endNode()
                composer.endNode()
                // The resolved model goes to the restart lambda, so a restart does not resolve the
                // view model again.
                viewModelForRestart = model
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ScreenRecompose(onBack, onNavigateToSplitTunnel, viewModelForRestart, changed, 2))
            }
        }

        @JvmStatic
        fun packFloatsToLongAlt(x: Float, y: Float): Long {
            // Same packing as packFloatsToLong: x in the high 32 bits, y masked into the low 32
            // bits.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun requireNotNull(foo: Any?, str: String) {
            // Throws IllegalArgumentException carrying str only for null; any non-null value
            // passes.
            if (foo == null) {
                throw IllegalArgumentException(str)
            }
        }

        @JvmStatic
        fun ProvideSaveableState(stateHolder: androidx.compose.runtime.saveable.SaveableStateHolder, content: androidx.compose.runtime.internal.ComposableLambdaImpl, composer: Composer, changed: Int) {
            composer.startRestartGroup(1211832233)
            // When the caller has already set stateHolder's slot (changed and 6 nonzero), its bits
            // are kept; otherwise changedInstance chooses 4 or 2. Content's slot, bits 4 to 6, is
            // handled the same way just below.
            var dirty = if (changed and 6 == 0) (if (composer.changedInstance(stateHolder)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 32 else 16
            }
            if (dirty and 0x13 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1729797275)
                val owner = y3.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else x3.a_2.b
                // The view model is requested by class from the owner's store with no key, so each
                // owner gets one instance, whose id is the key for the saved state.
                val modelClass = androidx.navigation.compose.BackStackEntryIdViewModel::class
                composer.startReplaceableGroup(1673618944)
                val created = r_2.a(owner, modelClass, null, extras)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val stateModel = created as androidx.navigation.compose.BackStackEntryIdViewModel
                // Only a weak reference to the holder is stored, so the view model does not keep
                // the holder alive.
                stateModel.saveableStateHolderRef = WeakReference(stateHolder)
                // dirty shl 6 and 0x380 moves stateHolder's slot from bits 1 to 3 up to bits 7 to
                // 9, and dirty and 0x70 keeps content's slot at bits 4 to 6.
                ComposeCalls.saveableStateProvider(stateHolder, stateModel.id, content, composer, dirty shl 6 and 0x380 or (dirty and 0x70))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Reruns this function with the captured holder and content and changed with bit 0
                // set, passed through l0.d_2.U.
                scope.updateScope { c, _ -> ProvideSaveableState(stateHolder, content, c, l0.d_2.U(changed or 1)) }
            }
        }

        @JvmStatic
        fun readBoolState(state: MutableState<Boolean>): Boolean {
            return state.value
        }

        @JvmStatic
        fun openBatterySettings(context: android.content.Context) {
            try {
                // Opens the system list of battery optimizations for all apps.
                val intent = Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (_: Throwable) {
                // If the list cannot be opened, the app's own details page is tried, whose
                // failures are swallowed too.
                openAppDetailsSettings(context)
            }
        }

        @JvmStatic
        @SuppressLint("BatteryLife")
        fun requestIgnoreBatteryOptimization(context: android.content.Context) {
            try {
                val intent =
                    Intent(
                        "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                        Uri.parse("package:${context.packageName}")
                    )
                // From MainActivity the system dialog goes through its launcher, whose result
                // stores battery_opt_prompted (ActivityResultHandler kind 1).
                if (context is com.alsazo.app.MainActivity) return context.vpnPrepareLauncher.launch(intent)
                // Outside MainActivity the request goes out as a plain new-task activity start,
                // and no result is recorded.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (_: Throwable) {
                // Fallback to battery optimization list if direct request fails
                try {
                    // When the direct request throws, including from the launcher, the general
                    // battery optimization list is tried instead; unlike openBatterySettings there
                    // is no further fallback.
                    val intent = Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } catch (_: Throwable) {
                    // Nothing works — silently ignore
                }
            }
        }

        @JvmStatic
        fun textFieldColors(composer: Composer): TextFieldColors {
            composer.startReplaceGroup(-1877419167)
            val primary = AppColors.Primary
            val highlight = AppColors.Highlight
            val surface = AppColors.Surface
            // Both container colors come from the same v_2.b(0.88f, surface) call, so the field
            // background does not change with focus.
            val focusedContainer = v_2.b(0.88f, surface)
            val unfocusedContainer = v_2.b(0.88f, surface)
            val border = AppColors.Border
            val text = AppColors.TextPrimary
            val colors = l1_2.c(
                text, text, focusedContainer, unfocusedContainer, highlight, primary, border, highlight,
                AppColors.TextMuted, composer, 2122311372
            )
            composer.endReplaceGroup()
            return colors
        }

        @JvmStatic
        fun requireSet(cls: Class<*>, value: Any?) {
            // Throws IllegalStateException naming the class through canonicalName when value is
            // null.
            check(value != null) { "${cls.canonicalName} must be set" }
        }

        /**
         * Closes this [Closeable]; when [t] is given, an exception thrown by close is added to it
         * as suppressed instead of being thrown.
         */
        @JvmStatic
        fun Closeable?.closeSuppressed(t: Throwable?) {
            // A null receiver does nothing, and with no pending Throwable a failure from close
            // propagates normally.
            if (this != null) {
                if (t == null) {
                    close()
                } else {
                    try {
                        close()
                    } catch (th: Throwable) {
                        t.addSuppressed(th)
                    }
                }
            }
        }

        @JvmStatic
        fun rectContains(d: androidx.compose.ui.geometry.Rect, f: Float, f2: Float): Boolean {
            // All four edges are inclusive: Rect(0, 0, 10, 10) contains (10, 10). A NaN coordinate
            // fails every comparison and yields false.
            if (f <= d.right && d.left <= f) {
                if (f2 <= d.bottom && d.top <= f2) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun convertTimeUnit(duration: Long, sourceUnit: kotlin.time.DurationUnit, targetUnit: kotlin.time.DurationUnit): Long {
            // TimeUnit.convert truncates toward zero and clamps to Long.MIN_VALUE or
            // Long.MAX_VALUE on overflow: 1500 milliseconds to seconds gives 1.
            return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)
        }

        @JvmStatic
        fun convertDuration(duration: Long, sourceUnit: kotlin.time.DurationUnit, targetUnit: kotlin.time.DurationUnit): Long {
            val sourceUnitNanos = sourceUnit.timeUnit
            val targetUnitNanos = targetUnit.timeUnit
            // Same conversion as convertTimeUnit, with the same truncation and clamping.
            return targetUnitNanos.convert(duration, sourceUnitNanos)
        }

        /**
         * Finds a stable index for an item, starting from the original index.
         *
         * If the item is no longer at [index], its current index is looked up by key;
         * if that fails, the original index is returned.
         */
        @JvmStatic
        fun findStableIndex(
            index: Int,
            itemValue: Any?,
            getIndexByKey: androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
        ): Int {
            if (itemValue != null) {
                val getIndexByKeySize = getIndexByKey.itemCount
                if (getIndexByKeySize != 0) {
                    // Check if the original index is still valid and contains the same value
                    if (index < getIndexByKeySize && itemValue == getIndexByKey.getKey(index)) {
                        return index
                    }
                    // If not, try to find the item using its key
                    val newIndex = getIndexByKey.getIndex(itemValue)
                    if (newIndex != -1) {
                        return newIndex
                    }
                }
            }
            // If all else fails, go back to the original index.
            return index
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseStringListMap(array: JSONArray): LinkedHashMap<String, ArrayList<String>> {
            val map = LinkedHashMap<String, ArrayList<String>>()
            for (i in 0 until array.length()) {
                val item = array[i]
                item as JSONArray
                // Each item is a pair [key, value]; values for a repeated key are appended in
                // array order and duplicates are kept. Example: [["a","x"],["b","y"],["a","z"]]
                // gives {a=[x, z], b=[y]}, with keys in first-seen order. An item that is not a
                // JSONArray throws ClassCastException, and a short one throws JSONException.
                val list = map[item.getString(0)] ?: ArrayList()
                list.add(item.getString(1))
                map[item.getString(0)] = list
            }
            return map
        }
    }
}
