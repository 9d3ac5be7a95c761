/*
 * Picks one of several two-argument actions by a numeric kind, casting receiver and argument to
 * the types that kind expects. The actions are: cancelling a job and calling n0 on its producer
 * channel, building the DataStore preferences file path, running a regex match, unregistering a
 * content observer or activity lifecycle callbacks, forwarding token and ad-load results to
 * listeners, and opening a named DataStore. Kinds 0, 9, 10 and 16 return a value, and the other
 * handled kinds return kotlin.Unit. Any kind without a case throws IllegalStateException.
 */
package com.alsazo.app.vpn;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.google.android.gms.internal.ads.ho0;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAdsError;

import java.io.File;
import java.util.regex.Matcher;

import kotlin.Unit;
import ad.webview.s4_2;
import ad.webview.z4_2;

/**
 * The kinds of VpnActionRunner whose bodies belong to the ad SDK's renamed internals and to
 * libraries' merged lambdas (a coroutine channel's close, the DataStore file, a regex match),
 * moved here unchanged so that the app's kinds of VpnActionRunner compile on their own.
 */
final class VpnActionRunnerOtherKinds {
    private VpnActionRunnerOtherKinds() {
    }

    /**
     * A receiver or argument of the wrong type fails with ClassCastException at its cast. Kinds 11
     * and 16 read only the argument, and kind 9 reads only the receiver, so the unused parameter
     * may be anything.
     */
    static Object invoke(int kind, Object receiver, Object argument) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return ((j9.c_2) receiver).p((TunnelPayload) argument);
            case 4:
                {
                    kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) receiver;
                    kotlinx.coroutines.channels.ProducerScope channel = (kotlinx.coroutines.channels.ProducerScope) argument;
                    job.cancel(null);
                    ((sd.q_2) channel).n0(null);
                    return unit;
                }
            case 9:
                {
                    Context context = (Context) receiver;
                    // The path is resolved under the application context's files directory,
                    // whatever context is passed, giving
                    // filesDir/datastore/user_prefs.preferences_pb.
                    String fileName = "user_prefs".concat(".preferences_pb");
                    return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fileName));
                }
            case 10:
                {
                    kotlin.text.Regex regex = (kotlin.text.Regex) receiver;
                    CharSequence input = (CharSequence) argument;
                    // The Matcher comes from the Pattern held in the regex's field t. d then
                    // receives that matcher, 0 and the original input.
                    Matcher matcher = regex.t.matcher(input);
                    return za.c_2.d(matcher, 0, input);
                }
            case 11:
                {
                    ho0 observer = (ho0) argument;
                    // The context is read from the static gc.b_2.b. If it was never set, or it has
                    // no ContentResolver, the observer stays registered and Unit is still
                    // returned.
                    Context context = gc.b_2.b;
                    if (context != null) {
                        ContentResolver contentResolver = context.getContentResolver();
                        if (contentResolver != null) {
                            contentResolver.unregisterContentObserver(observer);
                        }
                    }
                    return unit;
                }
            case 12:
                ((Application) receiver).unregisterActivityLifecycleCallbacks((va.l0_2) argument);
                return unit;
            case 13:
                {
                    va.v3_2 loader = (va.v3_2) receiver;
                    sa.s_2 tokenResult = (sa.s_2) argument;
                    // With no listener set, the token is dropped without error. The token is the
                    // value of tokenResult.d, cast to String.
                    IUnityAdsTokenListener listener = loader.i;
                    if (listener != null) {
                        listener.onUnityAdsTokenReady((String) tokenResult.d.getValue());
                    }
                    return unit;
                }
            case 14:
                {
                    z4_2 loader = (z4_2) receiver;
                    sa.a_2 ad = (sa.a_2) argument;
                    s4_2 listener = loader.n;
                    if (listener != null) {
                        listener.onAdLoaded(ad);
                    }
                    return unit;
                }
            case 15:
                {
                    z4_2 loader = (z4_2) receiver;
                    sa.z_2 failure = (sa.z_2) argument;
                    s4_2 listener = loader.n;
                    if (listener != null) {
                        String message;
                        // The code comes from failure.a.a(). A failure with a null message is
                        // reported as "Internal error".
                        listener.onAdLoadFail(new UnityAdsError(failure.a.a(),
                                (message = failure.b) == null ? "Internal error" : message));
                    }
                    return unit;
                }
            case 16:
                {
                    String name = (String) argument;
                    Context context = gc.b_2.b;
                    // Unlike kind 11, which silently does nothing when gc.b_2.b is null, this kind
                    // requires that context to be set already and throws otherwise.
                    if (context == null) {
                        throw new IllegalStateException("DataStore: ApplicationContext not initialized");
                    }
                    return id.a_2.J(context, name);
                }
            default:
                // Reached for kinds 1 to 3, 5 to 8 and any value below 0 or above 16.
                throw new IllegalStateException("VpnActionRunner kind " + kind + " is an app kind");
        }
    }
}
