/*
 * Runs one of fifteen two-argument suspend lambda bodies from a single class: the integer kind
 * picks the body that invokeSuspend runs, and three untyped slots carry the values that body
 * needs. Each constructor fixes kind and fills the slots. create copies an instance into a fresh
 * one with the same kind and captured values and, for some kinds, stores the lambda's first
 * argument in a slot; invoke calls create and starts the copy. Every body is a state machine keyed
 * on label: label 0 runs the opening step, and a higher label resumes after a suspension with the
 * value carried in result. Values that must outlive a suspension are written back into first or
 * second, because locals are lost when invokeSuspend returns the suspended marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ads.coroutine

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceResponse

import androidx.work.CoroutineWorker

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.Serializable
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import org.json.JSONArray

import app.ads.coroutine.h_2
import app.ads.coroutine.i_2
import app.ads.coroutine.l0_2

import ads.events.v5_2
import ads.events.y5

import ad.webview.d2_2
import ad.webview.h2_2
import ad.webview.o6_2
import ad.webview.q4_2
import ad.webview.q5_2
import ad.webview.w2_2

/**
 * Several suspend lambda bodies sharing one class; [kind] selects the body that
 * [invokeSuspend] runs, and [first], [second] and [third] hold its captured values.
 */
class SuspendLambdaImpl : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the current body. It is 0 before the first step and is set to the next point
     * just before each suspending call, so a resumed invokeSuspend continues after that call
     * instead of repeating it; an unexpected value makes most bodies throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the body; it is fixed at construction and copied by create. Values 0 to 13 each have
     * their own branch, and every other value, 14 included, runs the channel-draining else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Captured value or lambda argument. Kinds 1, 4, 12 and the else branch overwrite it with a
     * value they need again after resuming: the parsed event, the future, the mutex and the
     * channel.
     */
    @JvmField
    var first: Any? = null

    /**
     * Captured value. Kind 3 replaces its downstream here with the collector, and kinds 12 and 14
     * keep the holder or the iterator here across a suspension.
     */
    @JvmField
    var second: Any? = null

    /**
     * The only slot that is never reassigned after construction; create reads it for every kind.
     */
    @JvmField
    val third: Any?

    constructor(
        block: Function3<*, *, *, *>,
        scope: l0_2,
        change: q1.r_2,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Kind 0 keeps block, scope and change in first, second and third, in the same order that
        // create passes them back.
        kind = 0
        first = block
        second = scope
        third = change
    }

    /**
     * General constructor that fills all three slots. create uses it for kinds 6, 8, 10 and 11,
     * whose bodies read all three slots and ignore the lambda argument.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        serializable: Serializable?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        first = firstValue
        second = secondValue
        third = serializable
    }

    /**
     * Leaves first null. For kinds 2, 5, 7 and 9, create then sets first to the lambda argument.
     * Kinds 1 and 4 leave it empty until their body stores something there.
     */
    constructor(
        secondValue: Any?,
        thirdValue: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        second = secondValue
        third = thirdValue
    }

    /**
     * Fills only third; create uses it for kind 12 and for the default kind 14.
     */
    constructor(thirdValue: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        third = thirdValue
    }

    /**
     * Kind 3 stores upstream in third and block in first. create later puts the lambda argument
     * into second, and the body reads it as the downstream.
     */
    constructor(upstream: td.i_2, block: Function3<*, *, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 3
        third = upstream
        first = block
    }

    /**
     * Kind 13 keeps the responder, the coordinates and the bounds function for the bring-into-view
     * body.
     */
    constructor(
        responder: x.f_2,
        coordinates: w1.y0_2,
        boundsProvider: Function0<*>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 13
        first = responder
        second = coordinates
        third = boundsProvider
    }

    /**
     * Builds a new instance for each run, so the receiver stays unchanged and can act as a
     * template. value is the lambda's first argument: kinds 2, 5, 7 and 9 store it in first, kind
     * 3 stores it in second, and all other kinds drop it. Any kind outside 0 to 13 is rebuilt as
     * kind 14.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda: SuspendLambdaImpl = when (kind) {
            0 -> SuspendLambdaImpl(first as Function3<*, *, *, *>, second as l0_2, third as q1.r_2, continuation)
            1 -> SuspendLambdaImpl(second as qa.p0_2, third as Bundle, continuation, 1)
            2 -> SuspendLambdaImpl(second as sd.u_2, third as qa.u0_2, continuation, 2).also { it.first = value }
            3 -> SuspendLambdaImpl(third as td.i_2, first as Function3<*, *, *, *>, continuation).also { it.second = value }
            4 -> SuspendLambdaImpl(second as u4.i_2, third as CoroutineWorker, continuation, 4)
            5 -> SuspendLambdaImpl(second as td.j_2, third as ud.e_2, continuation, 5).also { it.first = value }
            6 -> SuspendLambdaImpl(first as Array<*>, second as va.l_2, third as ec.d_2, continuation, 6)
            7 -> SuspendLambdaImpl(second as Application, third as va.m0_2, continuation, 7).also { it.first = value }
            8 -> SuspendLambdaImpl(first as va.b1_2, second as sa.a_2, third as ArrayList<*>, continuation, 8)
            9 -> SuspendLambdaImpl(second as q4_2, third as va.l1_2, continuation, 9).also { it.first = value }
            10 -> SuspendLambdaImpl(
                first as d2_2,
                second as com.google.protobuf.h_2,
                third as com.google.protobuf.h_2,
                continuation,
                10
            )
            11 -> SuspendLambdaImpl(
                first as h2_2,
                second as com.google.protobuf.h_2,
                third as com.google.protobuf.h_2,
                continuation,
                11
            )
            12 -> SuspendLambdaImpl(third as o6_2, continuation, 12)
            13 -> SuspendLambdaImpl(first as x.f_2, second as w1.y0_2, third as Function0<*>, continuation)
            else -> SuspendLambdaImpl(third as sd.e_2, continuation, 14)
        }
        // The cast only widens the generic type; the object is still a SuspendLambdaImpl, which
        // invoke relies on when it casts it back.
        return lambda as Continuation<Unit>
    }

    /**
     * p2 must be the completion continuation. For kind 4 the body's return value is discarded and
     * Unit is returned. Every other kind returns what invokeSuspend returns, and that can be the
     * COROUTINE_SUSPENDED marker.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as SuspendLambdaImpl
        if (kind == 4) {
            lambda.invokeSuspend(Result.success(Unit))
            return Unit
        }
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * result holds the value or the exception from the last suspension. Each branch calls
     * getOrThrow before doing any work, so a failed resume is rethrown at once. Kind 2 catches
     * that failure and turns it into a value, and kinds 1 and 8 catch it in their own ways.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // Reads c from the change object, passes it through d1.c_2 and calls block with scope,
            // that value and this as continuation. If block suspends, the resume arrives with
            // label 1 and only checks result before returning Unit.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = first as Function3<Any?, Any?, Any?, Any?>
                        val scope = second as l0_2
                        val position = (third as q1.r_2).c
                        val offset = d1.c_2(position)
                        // label is set before the call, so a later resume lands in branch 1
                        // instead of calling block a second time.
                        label = 1
                        if (block.invoke(scope, offset, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Parses the bundle with qa.p0_2.a. A null result logs a parse failure and ends the
            // body with Unit. Otherwise the parsed event is passed to a on tracker.a with the
            // MEDIATION_PROVIDER_MAX and AUTOMATIC_COLLECTION values. An Exception from parsing,
            // sending, resuming or building the success message is logged through tracker.c.f and
            // not rethrown.
            1 -> {
                val tracker = second as qa.p0_2
                val suspended = COROUTINE_SUSPENDED
                val event: sa.d_2 = when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val parsed = qa.p0_2.a(tracker, third as Bundle)
                            if (parsed == null) {
                                tracker.c.f("Failed to parse revenue event", null)
                                return Unit
                            }
                            val sender = tracker.a
                            // The parsed event is kept in first because branch 1 needs it for the
                            // success message after the send has suspended.
                            first = parsed
                            label = 1
                            if (sender.a(
                                    parsed,
                                    rc.n0_2.MEDIATION_PROVIDER_MAX,
                                    sa.e_2.AUTOMATIC_COLLECTION,
                                    this
                                ) === suspended
                            ) {
                                return suspended
                            }
                            parsed
                        } catch (e: Exception) {
                            tracker.c.f("Failed to process ad revenue event", e)
                            return Unit
                        }
                    }
                    1 -> {
                        val pending = first as sa.d_2
                        try {
                            result.getOrThrow()
                        } catch (e: Exception) {
                            tracker.c.f("Failed to process ad revenue event", e)
                            return Unit
                        }
                        pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // Builds the message from fields b and d of the event. A failure while
                    // building or writing it is logged in the same way as a send failure.
                    he.l_2.S(tracker.c, "Ad revenue event sent: revenue=" + event.b + ", network=" + event.d)
                } catch (e: Exception) {
                    tracker.c.f("Failed to process ad revenue event", e)
                }
                return Unit
            }
            // Calls j on the channel with the element. Any Throwable from the call or the resume,
            // cancellation included, becomes a failed Result. The body returns sd.l_2 wrapping
            // Unit on success, or wrapping sd.j_2 of the exception on failure.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val outcome: Result<Unit> = when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = second as sd.u_2
                        val element = third as qa.u0_2
                        try {
                            label = 1
                            if (channel.j(element, this) === suspended) {
                                return suspended
                            }
                            Result.success(Unit)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    1 -> try {
                        result.getOrThrow()
                        Result.success(Unit)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var value: Any = Unit
                if (outcome.isFailure) {
                    value = sd.j_2(outcome.exceptionOrNull())
                }
                return sd.l_2(value)
            }
            // Wraps block and the downstream in a td.c0_2 collector and collects upstream into it.
            // Only ud.a_2 is caught. If its t field is this exact collector, it ends collection
            // normally: qd.a0_2.m is called with context and Unit is returned. A ud.a_2 that
            // carries a different collector is rethrown, so a stop raised by another collector
            // passes through.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val collector: td.c0_2
                val abort: ud.a_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val downstream = second as td.j_2
                        val upstream = third as td.i_2
                        collector = td.c0_2(first as Function3<*, *, *, *>, downstream)
                        abort = try {
                            // The collector replaces the downstream in second, so that after a
                            // resume the identity check below can still compare against it.
                            second = collector
                            label = 1
                            if (upstream.collect(collector, this) === suspended) {
                                return suspended
                            }
                            return Unit
                        } catch (e: ud.a_2) {
                            e
                        }
                    }
                    1 -> {
                        collector = second as td.c0_2
                        abort = try {
                            result.getOrThrow()
                            return Unit
                        } catch (e: ud.a_2) {
                            e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (abort.t !== collector) {
                    throw abort
                }
                qd.a0_2.m(context)
                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        first = second as u4.i_2
                        label = 1
                        throw IllegalStateException("Not implemented")
                    }
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On resume, the value delivered in result is passed to j on the t field of the
                // future kept in first. A failed result throws before that call.
                val future = first as u4.i_2
                val value = result.getOrThrow()
                future.t.j(value)
                return Unit
            }
            // Gets a channel by calling h on the third object with the lambda argument from first.
            // It then hands the collector, that channel and true to td.w0_2.l, and the body ends
            // when that call returns or resumes.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = second as td.j_2
                        val channel = (third as ud.e_2).h(first as qd.y_2)
                        label = 1
                        val emitted = td.w0_2.l(collector, channel, true, this)
                        if (emitted === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Answers a request built from args. It first tries a local answer, then falls back to
            // an HTTP client from bridge.b. Label 1 resumes once the client is available and
            // builds the request. Label 2 returns the HTTP response exactly as it was delivered,
            // with no further handling.
            6 -> {
                val method = third as ec.d_2
                val args = first as Array<*>
                val bridge = second as va.l_2
                val suspended = COROUTINE_SUSPENDED
                val client: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // If w0(1, args) is null or not a String, the require check below fails
                        // with IllegalArgumentException before any parsing.
                        val rawUrl = tc.k_2.w0(1, args) as? String ?: ""
                        require(rawUrl.isNotEmpty())
                        // A parse exception gives a null uri, which skips the local answer and
                        // goes straight to the client path.
                        var uri: Uri? = try {
                            Uri.parse(rawUrl)
                        } catch (e: Throwable) {
                            null
                        }
                        var bytes: ByteArray? = null
                        if (uri != null) {
                            // Only GET requests may be answered from the local asset loader
                            if (method != ec.d_2.GET) {
                                uri = null
                            }
                            if (uri != null) {
                                val response: WebResourceResponse? = bridge.c.c(uri, "")
                                if (response != null) {
                                    val data: InputStream? = response.data
                                    if (data != null) data.use {
                                        // The initial buffer capacity is the larger of 8192 and
                                        // available(): a stream reporting 100 bytes starts at
                                        // 8192, and one reporting 20000 starts at 20000. Reading
                                        // continues until read returns -1, and use closes the
                                        // stream afterwards, even after an exception.
                                        val stream = ByteArrayOutputStream(Math.max(8192, data.available()))
                                        val buffer = ByteArray(8192)
                                        var read = data.read(buffer)
                                        while (read >= 0) {
                                            stream.write(buffer, 0, read)
                                            read = data.read(buffer)
                                        }
                                        bytes = stream.toByteArray()
                                    }
                                }
                            }
                        }
                        // When local bytes are found, they are wrapped in ec.c_2 and returned at
                        // once, without suspending and without any network request.
                        if (bytes != null) {
                            return ec.c_2(bytes, 0, null, null, null, null, 126)
                        }
                        val provider = bridge.b
                        label = 1
                        client = provider.c(this)
                        if (client === suspended) {
                            return suspended
                        }
                    }
                    // On resume the value is the client. The URL is read again from args because
                    // the locals from the first pass are gone.
                    1 -> client = result.getOrThrow()
                    2 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val httpClient = client as bc.e_2
                val noHeaders = tc.u_2.t
                val url = tc.k_2.w0(1, args) as String?
                require(!url.isNullOrEmpty())
                // Ordinal 0 reads a body from w0(2, args), headers from w0(3, args) and timeouts
                // from w0(4, args) and w0(5, args). Ordinals 1 and 2 send no body and read headers
                // and timeouts from w0(2, args) to w0(4, args). A null timeout becomes 30000,
                // headers without a JSONArray use tc.u_2.t, and any other ordinal throws b2.e_2.
                val request: ec.b_2 = when (method.ordinal) {
                    0 -> {
                        val body = tc.k_2.w0(2, args) as String?
                        val headerArray = tc.k_2.w0(3, args) as JSONArray?
                        val connectTimeout = tc.k_2.w0(4, args) as Int?
                        val readTimeout = tc.k_2.w0(5, args) as Int?
                        val headers = if (headerArray != null) o8.b_2.z(headerArray) else noHeaders
                        ec.b_2(
                            url, null, method, body, headers, null,
                            connectTimeout ?: 30000, readTimeout ?: 30000, 0, 0, 0, 259042
                        )
                    }
                    1, 2 -> {
                        val headerArray = tc.k_2.w0(2, args) as JSONArray?
                        val connectTimeout = tc.k_2.w0(3, args) as Int?
                        val readTimeout = tc.k_2.w0(4, args) as Int?
                        val headers = if (headerArray != null) o8.b_2.z(headerArray) else noHeaders
                        ec.b_2(
                            url, null, method, null, headers, null,
                            connectTimeout ?: 30000, readTimeout ?: 30000, 0, 0, 0, 259050
                        )
                    }
                    else -> throw b2.e_2()
                }
                // label is set to 2 first, so a suspended send resumes in branch 2, which returns
                // the response directly.
                label = 2
                val response = httpClient.a(request, false, this)
                if (response !== suspended) {
                    return response
                }
                return suspended
            }
            // Registers va.l0_2 callbacks, built from the scope in first and the tracker, on the
            // Application. It then suspends in pe.b_2.f with a block that unregisters the same
            // callbacks instance, so registration and removal use one object.
            7 -> {
                val application = second as Application
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = first as sd.r_2
                        val callbacks = va.l0_2(scope, third as va.m0_2)
                        application.registerActivityLifecycleCallbacks(callbacks)
                        label = 1
                        if (pe.b_2.f(scope, { application.unregisterActivityLifecycleCallbacks(callbacks) }, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Calls b on source.h with the request and the items. CancellationException is
            // rethrown so cancellation still propagates, and any other Throwable becomes a failed
            // Result.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val outcome: Result<Any?> = when (label) {
                    0 -> {
                        result.getOrThrow()
                        val source = first as va.b1_2
                        val request = second as sa.a_2
                        val items = third as ArrayList<*>
                        try {
                            val sender: w2_2 = source.h
                            label = 1
                            val sent = sender.b(request, items, this)
                            if (sent === suspended) {
                                return suspended
                            }
                            Result.success(sent)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    1 -> try {
                        Result.success(result.getOrThrow())
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A failure turns into false; on success the value from b is returned unchanged.
                return outcome.getOrDefault(false)
            }
            // Provides an HTTP client chosen by phase. Ordinal 2 returns bc.g_2 built from the
            // dispatchers at once, and ordinal 3 returns provider.b() without further work. For
            // other ordinals, a missing context from gc.b_2.b is logged and also falls back to
            // provider.b().
            9 -> {
                val phase = second as q4_2
                val provider = third as va.l1_2
                val dispatchers = provider.a
                val suspended = COROUTINE_SUSPENDED
                val client: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val ordinal = phase.ordinal
                        if (ordinal == 2) {
                            return bc.g_2(dispatchers)
                        }
                        if (ordinal == 3) {
                            return provider.b()
                        }
                        val context: Context? = gc.b_2.b
                        if (context == null) {
                            provider.g.c("AndroidHttpClientProvider: ApplicationContext not initialized", null)
                            return provider.b()
                        }
                        label = 1
                        // A qd.l_2 continuation is built from this and q is called on it. A
                        // va.i1_2 listener is attached through task.b with an executor taken from
                        // the dispatchers, and task.l() is called. p() then yields the client or
                        // the suspended marker, and the listener's resume brings the client back
                        // in branch 1.
                        val continuation = qd.l_2(1, zc.b_2.d(this))
                        continuation.q()
                        val task = o7.a_2.a(context)
                        val executor: Executor = qd.a0_2.f(dispatchers.a)
                        val listener = va.i1_2(provider, context, continuation, dispatchers, phase)
                        val completeListener = r7.i_2(executor, listener)
                        task.b.g(completeListener)
                        task.l()
                        client = continuation.p()
                        if (client === suspended) {
                            return suspended
                        }
                    }
                    1 -> client = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return client as bc.e_2
            }
            // Builds a v5_2 request from the two byte values with owner.b.a. It then sends the
            // request through id.a_2.C with gateway owner.d, info from owner.c.a() and REFRESH,
            // and returns C().z() of the y5 response. Branch 2 applies the same extraction to a
            // response that arrived after a suspension.
            10 -> {
                val owner = first as d2_2
                val suspended = COROUTINE_SUSPENDED
                val built: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val builder = owner.b
                        val firstBytes = second as com.google.protobuf.h_2
                        val secondBytes = third as com.google.protobuf.h_2
                        label = 1
                        built = builder.a(firstBytes, secondBytes, this)
                        if (built === suspended) {
                            return suspended
                        }
                    }
                    1 -> built = result.getOrThrow()
                    2 -> return (result.getOrThrow() as y5).C().z()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val request = built as v5_2
                val info = owner.c.a()
                val gateway = owner.d
                label = 2
                val response = id.a_2.C(gateway, request, info, sa.i0_2.REFRESH, null, this, 17)
                if (response === suspended) {
                    return suspended
                }
                return (response as y5).C().z()
            }
            // Same flow as kind 10 with owner h2_2, except that the request is tagged
            // AD_VIEWER_REQUEST and C().C() is taken from the y5 response.
            11 -> {
                val owner = first as h2_2
                val suspended = COROUTINE_SUSPENDED
                val built: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val builder = owner.b
                        val firstBytes = second as com.google.protobuf.h_2
                        val secondBytes = third as com.google.protobuf.h_2
                        label = 1
                        built = builder.a(firstBytes, secondBytes, this)
                        if (built === suspended) {
                            return suspended
                        }
                    }
                    1 -> built = result.getOrThrow()
                    2 -> return (result.getOrThrow() as y5).C().C()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val request = built as v5_2
                val info = owner.c.a()
                val gateway = owner.d
                label = 2
                val response = id.a_2.C(gateway, request, info, sa.i0_2.AD_VIEWER_REQUEST, null, this, 17)
                if (response === suspended) {
                    return suspended
                }
                return (response as y5).C().C()
            }
            // Calls qd.a0_2.l with holder.e, then c on the mutex holder.h. After that it clears
            // holder.i and holder.j and calls e(null) on the mutex in a finally block, so e runs
            // even if clearing throws. Resuming with label 1 skips the wait and goes straight to
            // the mutex step.
            12 -> {
                var holder = third as o6_2
                val suspended = COROUTINE_SUSPENDED
                val mutex: yd.c_2
                if (label == 2) {
                    holder = second as o6_2
                    mutex = first as yd.c_2
                    result.getOrThrow()
                } else {
                    if (label == 0) {
                        result.getOrThrow()
                        val delayMillis = holder.e
                        label = 1
                        if (qd.a0_2.l(delayMillis, this) === suspended) {
                            return suspended
                        }
                    } else if (label == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    mutex = holder.h
                    // The mutex and the holder are stored in first and second because the label 2
                    // path must restore both after c suspends.
                    first = mutex
                    second = holder
                    label = 2
                    if (mutex.c(this) === suspended) {
                        return suspended
                    }
                }
                try {
                    holder.i = null
                    holder.j = null
                } finally {
                    mutex.e(null)
                }
                return Unit
            }
            // Builds an x.e_2 bounds provider from the responder, the coordinates and the third
            // function. If the bounds are null, or G0 on node accepts them with node.O, the body
            // returns Unit without queuing anything. Otherwise it queues an h_2 request into
            // node.K.u and waits on its continuation.
            13 -> {
                val responder = first as x.f_2
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val node: i_2 = responder.G
                        val boundsProvider = x.e_2(responder, second as w1.y0_2, third as Function0<*>)
                        label = 1
                        val bounds = boundsProvider.invoke() as d1.d_2?
                        var awaited: Any?
                        if (bounds != null && !node.G0(bounds, node.O)) {
                            // A second call to the bounds provider that returns null resumes the
                            // continuation right away with Unit, so no request is queued in that
                            // case.
                            val continuation = qd.l_2(1, zc.b_2.d(this))
                            continuation.q()
                            val request = h_2(boundsProvider, continuation)
                            val queue = node.K
                            val requests = queue.u as n0.d_2
                            val requestBounds = boundsProvider.invoke() as d1.d_2?
                            if (requestBounds == null) {
                                continuation.resumeWith(Result.success(Unit))
                            } else {
                                continuation.s(n.m1_2(queue, 4, request))
                                // index starts at the u field of ld.d_2(0, requests.v - 1, 1), and
                                // the scan below walks index down to 0.
                                var index = ld.d_2(0, requests.v - 1, 1).u
                                // Queue the request right after the newest one whose bounds contain it
                                val inserted = run search@{
                                    if (index >= 0) {
                                        while (true) {
                                            val otherBounds = (requests.t[index] as h_2).a.invoke() as d1.d_2?
                                            if (otherBounds != null) {
                                                // If overlap equals the new bounds, the request goes
                                                // right after that entry. If overlap equals neither
                                                // bound, every queued request from the end down to
                                                // index is cancelled before the scan moves on. For
                                                // example, with queue [A, B] and new C: if C.d(B)
                                                // equals C, C is inserted at 2. If it equals neither
                                                // C nor B, B is cancelled and A is checked next.
                                                val overlap = requestBounds.d(otherBounds)
                                                if (overlap == requestBounds) {
                                                    requests.a(index + 1, request)
                                                    return@search true
                                                }
                                                if (overlap != otherBounds) {
                                                    val cause = CancellationException(
                                                        "bringIntoView call interrupted by a newer, non-overlapping call"
                                                    )
                                                    var cancelIndex = requests.v - 1
                                                    if (cancelIndex >= index) {
                                                        while (true) {
                                                            (requests.t[cancelIndex] as h_2).b.v(cause)
                                                            if (cancelIndex == index) {
                                                                break
                                                            }
                                                            cancelIndex--
                                                        }
                                                    }
                                                }
                                            }
                                            if (index == 0) {
                                                break
                                            }
                                            index--
                                        }
                                    }
                                    false
                                }
                                // When no entry matched, the request goes to the front of the
                                // queue.
                                if (!inserted) {
                                    requests.a(0, request)
                                }
                                // H0 is called only while node.P is false.
                                if (!node.P) {
                                    node.H0()
                                }
                            }
                            awaited = continuation.p()
                            // Any non-suspended result from p() is replaced by Unit, so this
                            // branch returns only the suspended marker or Unit.
                            if (awaited !== COROUTINE_SUSPENDED) {
                                awaited = Unit
                            }
                        } else {
                            awaited = Unit
                        }
                        if (awaited === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Drains the sd.e_2 channel through an sd.b_2 iterator. For each element it calls
                // iterator.c(), sets x1.l1_2.b to false and, while holding the v0.m_2.b lock,
                // checks whether h on the current changes object returns true. Normal completion
                // calls a(null) on the channel. Any Throwable calls a with a
                // CancellationException, either the throwable itself or a new one whose cause is
                // set to it, and is then rethrown.
                val suspended = COROUTINE_SUSPENDED
                val channel: sd.t_2 = when (label) {
                    0 -> {
                        result.getOrThrow()
                        third as sd.e_2
                    }
                    1 -> first as sd.t_2
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val iterator: sd.b_2
                    var hasNext: Any?
                    if (label == 0) {
                        iterator = sd.b_2(third as sd.e_2)
                        // The channel and the iterator are kept in first and second before each
                        // suspension, so branch 1 can restore both.
                        first = channel
                        second = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    } else {
                        iterator = second as sd.b_2
                        hasNext = result.getOrThrow()
                    }
                    while (hasNext as Boolean) {
                        iterator.c()
                        x1.l1_2.b.set(false)
                        // Only the check runs under the lock; v0.m_2.a() is called after the
                        // synchronized block has released it.
                        val needsApply = synchronized(v0.m_2.b) {
                            val changes: k.d0_2? = (v0.m_2.i.get() as v0.b_2).h
                            changes != null && changes.h()
                        }
                        if (needsApply) {
                            v0.m_2.a()
                        }
                        first = channel
                        second = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Cancel the consumed channel with the failure before rethrowing it
                    val cause = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.a(cause)
                    throw e
                }
                channel.a(null)
                return Unit
            }
        }
    }

    companion object {
        /**
         * Casts scope to sd.q_2 and calls q with the event. Any Throwable, including a failed
         * cast, is logged with the exception's class name through he.l_2.u and never reaches the
         * caller.
         */
        @JvmStatic
        fun sendLifecycleEvent(scope: sd.r_2, tracker: va.m0_2, event: q5_2) {
            try {
                (scope as sd.q_2).q(event)
            } catch (e: Throwable) {
                he.l_2.u(tracker.b, "Unity Ads failed to observe the activity lifecycle: " + e.javaClass.name)
            }
        }
    }
}
