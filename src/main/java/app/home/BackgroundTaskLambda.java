/*
 * Runs one of several coroutine jobs, chosen by the kind passed to the constructor, against one
 * captured object whose type depends on that kind. A coroutine launcher calls invoke with a scope
 * and a continuation. invoke asks create for a fresh instance of the same kind and runs its
 * invokeSuspend with Unit. Kinds 0 and 1 start a billing manager, kinds 2 to 14 are forwarded to
 * MovedCases.run, and every other kind refreshes the endpoint manifest held by the MainActivity's
 * ApiClient, throttled by a timestamp kept in shared preferences.
 */
package app.home;

import home.HomeViewModel;

import app.settings.VpnViewModel;

import android.util.Log;

import com.alsazo.app.MainActivity;
import com.alsazo.app.data.api.ApiBaseUrl;
import com.alsazo.app.data.api.ApiClient;
import com.alsazo.app.data.api.EndpointManifest;

import okio.BufferedSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import okhttp3.OkHttpClient;

public final class BackgroundTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the job to run; create turns any value outside 0 to 14 into 15, so all such kinds
     * run the manifest refresh.
     */
    public final int kind;
    /**
     * Object the job acts on: a HomeViewModel for kind 0, a VpnViewModel for kind 1 and a
     * MainActivity for the refresh kinds. A mismatch fails with ClassCastException when the job
     * runs, or already in create for kind 0 and the refresh kinds.
     */
    public final Object captured;

    public BackgroundTaskLambda(Object obj, Continuation continuation, int kind) {
        // The 2 passed here is the arity, matching invoke's two arguments.
        super(2, continuation);
        this.kind = kind;
        this.captured = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies kind and captured into a new instance bound to the given continuation; the obj
        // argument, the scope, is not kept.
        switch (this.kind) {
            case 0:
                return new BackgroundTaskLambda((HomeViewModel) this.captured, continuation, 0);
            case 1:
                return new BackgroundTaskLambda(this.captured, continuation, 1);
            case 2:
                return new BackgroundTaskLambda(this.captured, continuation, 2);
            case 3:
                return new BackgroundTaskLambda(this.captured, continuation, 3);
            case 4:
                return new BackgroundTaskLambda(this.captured, continuation, 4);
            case 5:
                return new BackgroundTaskLambda(this.captured, continuation, 5);
            case 6:
                return new BackgroundTaskLambda(this.captured, continuation, 6);
            case 7:
                return new BackgroundTaskLambda(this.captured, continuation, 7);
            case 8:
                return new BackgroundTaskLambda(this.captured, continuation, 8);
            case 9:
                return new BackgroundTaskLambda(this.captured, continuation, 9);
            case 10:
                return new BackgroundTaskLambda(this.captured, continuation, 10);
            case 11:
                return new BackgroundTaskLambda(this.captured, continuation, 11);
            case 12:
                return new BackgroundTaskLambda(this.captured, continuation, 12);
            case 13:
                return new BackgroundTaskLambda(this.captured, continuation, 13);
            case 14:
                return new BackgroundTaskLambda(this.captured, continuation, 14);
            default:
                // Any kind outside 0 to 14, for example 20, yields an instance of kind 15, which
                // runs the same default branch.
                return new BackgroundTaskLambda((MainActivity) this.captured, continuation, 15);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch builds a fresh instance and runs it. Only kind 7 skips the CoroutineScope
        // cast, so for every other kind a first argument that is not a scope fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((BackgroundTaskLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((BackgroundTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Object obj2 = null;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value this job was resumed with is a failure, before any side
                // effect happens.
                ResultKt.throwOnFailure(obj);
                ((HomeViewModel) this.captured).playBillingManager.start();
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((VpnViewModel) this.captured).playBillingManager.start();
                return Unit.INSTANCE;
            }
            // The captured object is passed on untyped, and the forwarded call's return value
            // becomes this coroutine's result.
            case 2: case 3: case 4: case 5: case 6: case 7:
            case 8: case 9: case 10: case 11: case 12: case 13: case 14:
                // These jobs were moved to BackgroundTaskAdJobs (see there).
                return MovedCases.run("app.home.BackgroundTaskAdJobs", this.captured, kind, obj);
            default: {
                Unit unit = Unit.INSTANCE;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Reading endpointRefresher before it is set leads to the exception below. That
                // throw sits outside the try, so it reaches the caller instead of being logged.
                ApiClient apiClient = ((MainActivity) this.captured).endpointRefresher;
                if (apiClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("endpointRefresher");
                    // Unreachable, since the call above always throws.
                    throw null;
                }
                long currentTimeMillis = System.currentTimeMillis();
                EndpointManifest endpointManifest = apiClient.manifestStore.manifest;
                // Refresh when the cached manifest expires within an hour, or at most every 15 minutes.
                if (!((endpointManifest != null && endpointManifest.expiresAtMs - currentTimeMillis < 3600000L) || currentTimeMillis - apiClient.manifestStore.prefs.getLong("last_fetch", 0L) >= 900000L)) {
                    // Worked cases: a manifest that expires in 30 minutes is refreshed. With no
                    // manifest and last_fetch 10 minutes ago, the method returns here. A missing
                    // last_fetch reads as 0, so the first run always fetches.
                    return unit;
                }
                // The timestamp is stored before the request, so a failed or rejected fetch still
                // holds off the next attempt for 15 minutes, unless the manifest comes within an
                // hour of expiry.
                apiClient.manifestStore.prefs.edit().putLong("last_fetch", currentTimeMillis).apply();
                try {
                    OkHttpClient okHttpClient = apiClient.httpClient;
                    Request.Builder builder = new Request.Builder();
                    // The path is appended with no slash of its own, so it relies on the base
                    // string ending in one, as the fallback given here does.
                    builder.url(ApiBaseUrl.or("https://service.example/") + "api/client-endpoints");
                    builder.method("GET", null);
                    Request request = builder.build();
                    // Dereferences the client so that a null httpClient fails here, inside the
                    // try, and ends up as a failure value.
                    okHttpClient.getClass();
                    // execute blocks the calling thread until the response arrives. This branch
                    // never suspends, so the request occupies whatever thread runs the coroutine.
                    Response response = okHttpClient.newCall(request).execute();
                    try {
                        // A non-success status, a missing body, an oversized body or an unparsable
                        // manifest all leave obj2 null without throwing.
                        if (response.isSuccessful()) {
                            ResponseBody responseBody = response.body();
                            BufferedSource source = responseBody != null ? responseBody.source() : null;
                            String manifestJson = null;
                            // request(16385) is true once at least 16385 bytes are buffered, so a
                            // body of exactly 16384 bytes is read and one of 16385 bytes is
                            // dropped.
                            if (source != null) {
                                // Bodies larger than 16 KiB are ignored.
                                manifestJson = source.request(16385L) ? null : source.readUtf8();
                            }
                            if (manifestJson != null) {
                                // The request time is passed in with the JSON; a null result
                                // leaves obj2 null.
                                EndpointManifest parsedManifest = ManifestJson.parse(currentTimeMillis, manifestJson);
                                if (parsedManifest != null) {
                                    // obj2 is set even when saveManifest returns false; only the
                                    // log line depends on that result.
                                    if (apiClient.manifestStore.saveManifest(parsedManifest)) {
                                        Log.i("ApiEndpoints", "manifest accepted version=" + parsedManifest.version + " endpoints=" + parsedManifest.endpoints.size());
                                    }
                                    obj2 = unit;
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // Closes the response while keeping the original exception, then rethrows
                        // it to the outer catch.
                        kotlin.io.CloseableKt.closeFinally(response, th);
                        throw th;
                    }
                    // On the normal path the response is closed here, after the body has been read
                    // and parsed.
                    response.close();
                } catch (Throwable th3) {
                    // Any exception, including network errors and a null client, becomes a failure
                    // value instead of escaping the coroutine.
                    obj2 = ResultKt.createFailure(th3);
                }
                Throwable refreshError = sc.l_2.a(obj2);
                // Only the exception's simple class name is logged, at debug level, and the job
                // still returns Unit.
                if (refreshError != null) {
                    Log.d("ApiEndpoints", "manifest refresh skipped: " + refreshError.getClass().getSimpleName());
                }
                return unit;
            }
        }
    }
}
