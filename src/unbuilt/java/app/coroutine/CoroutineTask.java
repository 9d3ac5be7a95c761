/*
 * Packs eight unrelated suspend bodies into one class, picked by caseIndex and fed by up to three
 * captured arguments. invoke builds a fresh copy through create and runs its invokeSuspend with
 * the unit value. For cases 0, 2, 5 and 7, create stores the incoming value in firstArg, and that
 * body then uses it as its receiver. Each body passes the incoming result to id.a_2.I before its
 * own work. The bodies cover scope calls, removal of list items, preference writes, a VPN state
 * check, WebView script work, exception reporting and a map insert on a protobuf builder.
 */
package app.coroutine;

import app.flow.PreferenceKeys;
import app.home.HomeUiState;
import app.home.HomeViewModel;
import com.alsazo.app.data.model.VpnState;

import java.util.List;

import ad.webview.b6_2;

public final class CoroutineTask extends yc.i_2 implements fd.e_2 {
    public final int caseIndex;
    /**
     * Not final because create fills it after construction for the cases built with the
     * four-argument constructor. In those cases the value only exists once create receives it.
     */
    public Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public CoroutineTask(Object first, Object second, Object third, wc.c_2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final wc.c_2 create(Object value, wc.c_2 continuation) {
        switch (caseIndex) {
            case 0:
                CoroutineTask customCoroutine = new CoroutineTask((q1.b0_2) this.secondArg, (a0.q1_2) this.thirdArg, continuation, 0);
                customCoroutine.firstArg = value;
                return customCoroutine;
            case 1:
                return new CoroutineTask((l0.y0_2) this.firstArg, (b4.p_2) this.secondArg, (v0.p_2) this.thirdArg, continuation, 1);
            case 2:
                CoroutineTask customCoroutine2 = new CoroutineTask((String) this.secondArg, (String) this.thirdArg, continuation, 2);
                customCoroutine2.firstArg = value;
                return customCoroutine2;
            case 3:
                return new CoroutineTask((VpnState) this.firstArg, (HomeViewModel) this.secondArg, (l0.y0_2) this.thirdArg, continuation, 3);
            case 4:
                return new CoroutineTask((ma.g0) this.firstArg, (String) this.secondArg, (ma.m0_2) this.thirdArg, continuation, 4);
            case 5:
                CoroutineTask customCoroutine3 = new CoroutineTask((ma.g0) this.secondArg, (String) this.thirdArg, continuation, 5);
                customCoroutine3.firstArg = value;
                return customCoroutine3;
            case 6:
                return new CoroutineTask((nb.a_2) this.firstArg, (wc.h_2) this.secondArg, (Throwable) this.thirdArg, continuation, 6);
            default:
                CoroutineTask customCoroutine4 = new CoroutineTask((String) this.secondArg, (com.google.protobuf.f_2) this.thirdArg, continuation, 7);
                customCoroutine4.firstArg = value;
                return customCoroutine4;
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (caseIndex) {
            case 0:
                return ((CoroutineTask) create((qd.y_2) scope, (wc.c_2) continuation)).invokeSuspend(sc.q_2.a);
            case 1:
                CoroutineTask customCoroutine = (CoroutineTask) create((qd.y_2) scope, (wc.c_2) continuation);
                sc.q_2 unit = sc.q_2.a;
                customCoroutine.invokeSuspend(unit);
                return unit;
            case 2:
                CoroutineTask customCoroutine2 = (CoroutineTask) create((p3.a_2) scope, (wc.c_2) continuation);
                sc.q_2 unit2 = sc.q_2.a;
                customCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 3:
                CoroutineTask customCoroutine3 = (CoroutineTask) create((qd.y_2) scope, (wc.c_2) continuation);
                sc.q_2 unit3 = sc.q_2.a;
                customCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 4:
                CoroutineTask customCoroutine4 = (CoroutineTask) create((qd.y_2) scope, (wc.c_2) continuation);
                sc.q_2 unit4 = sc.q_2.a;
                customCoroutine4.invokeSuspend(unit4);
                return unit4;
            case 5:
                CoroutineTask customCoroutine5 = (CoroutineTask) create((qd.y_2) scope, (wc.c_2) continuation);
                sc.q_2 unit5 = sc.q_2.a;
                customCoroutine5.invokeSuspend(unit5);
                return unit5;
            case 6:
                CoroutineTask customCoroutine6 = (CoroutineTask) create((qd.y_2) scope, (wc.c_2) continuation);
                sc.q_2 unit6 = sc.q_2.a;
                customCoroutine6.invokeSuspend(unit6);
                return unit6;
            default:
                return ((CoroutineTask) create((kb.e_2) scope, (wc.c_2) continuation)).invokeSuspend(sc.q_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex2 = this.caseIndex;
        StackTraceElement stackTraceElement = null;
        sc.q_2 unit = sc.q_2.a;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        switch (caseIndex2) {
            case 0:
                xc.a_2 coroutineSingletons = xc.a_2.COROUTINE_SUSPENDED;
                id.a_2.I(result);
                qd.y_2 scope = (qd.y_2) this.firstArg;
                qd.z_2 start = qd.z_2.DEFAULT;
                q1.b0_2 pointerScope = (q1.b0_2) second;
                a0.q1_2 messageState = (a0.q1_2) third;
                // Makes two calls to qd.a0_2.x on the same scope, one with an a0.o0_2 tagged 1 and
                // one tagged 2, both sharing pointerScope and messageState. Only the second call's
                // result is returned.
                qd.a0_2.x(scope, null, new a0.o0_2(pointerScope, messageState, null, 1), 1);
                return qd.a0_2.x(scope, null, new a0.o0_2(pointerScope, messageState, null, 2), 1);
            case 1:
                xc.a_2 coroutineSingletons3 = xc.a_2.COROUTINE_SUSPENDED;
                id.a_2.I(result);
                // Walks the current list held by firstArg and passes each item to
                // runnableScope.b().b when it appears neither in the list at runnableScope.b().e.t
                // nor in the third collection. An empty list does nothing.
                for (a4.h_2 cleanupItem : (Iterable<a4.h_2>) ((l0.y0_2) this.firstArg).getValue()) {
                    a4.k0_2 runnableScope = (b4.p_2) second;
                    if (!((List) runnableScope.b().e.t.getValue()).contains(cleanupItem) && !((v0.p_2) third).contains(cleanupItem)) {
                        runnableScope.b().b(cleanupItem);
                    }
                }
                return unit;
            case 2:
                xc.a_2 coroutineSingletons2 = xc.a_2.COROUTINE_SUSPENDED;
                id.a_2.I(result);
                p3.a_2 preferencesWrapper = (p3.a_2) this.firstArg;
                String username = (String) second;
                p3.d_2 preferenceKey = PreferenceKeys.username;
                // Each preference is handled on its own: a non-null string goes to e with its key,
                // and a null one goes to d with only the key. So one can be null while the other
                // is written.
                if (username != null) {
                    preferencesWrapper.e(preferenceKey, username);
                } else {
                    preferencesWrapper.d(preferenceKey);
                }
                String protocol = (String) third;
                p3.d_2 preferenceKey2 = PreferenceKeys.protocol;
                if (protocol != null) {
                    preferencesWrapper.e(preferenceKey2, protocol);
                } else {
                    preferencesWrapper.d(preferenceKey2);
                }
                return unit;
            case 3:
                xc.a_2 coroutineSingletons4 = xc.a_2.COROUTINE_SUSPENDED;
                id.a_2.I(result);
                // Acts only when the state is CONNECTED and the current errorMessage is non-null
                // and passes od.j_2.p0 against the Always-On text with flag true. Any other state,
                // or a null message, changes nothing.
                if (((VpnState) this.firstArg) == VpnState.CONNECTED) {
                    HomeUiState homeUiState = (HomeUiState) ((l0.y0_2) third).getValue();
                    String errorMessage = homeUiState.errorMessage;
                    if (errorMessage != null && od.j_2.p0(errorMessage, "Always-On VPN is enabled", true)) {
                        ((HomeViewModel) second).handleAlwaysOnVpn();
                    }
                }
                return unit;
            case 4:
                xc.a_2 coroutineSingletons5 = xc.a_2.COROUTINE_SUSPENDED;
                id.a_2.I(result);
                ((ma.g0) this.firstArg).a.addJavascriptInterface(new ma.z_2((ma.m0_2) third), (String) second);
                return unit;
            case 5:
                xc.a_2 coroutineSingletons6 = xc.a_2.COROUTINE_SUSPENDED;
                id.a_2.I(result);
                qd.y_2 continuationHelper = (qd.y_2) this.firstArg;
                ma.g0 adViewHolder = (ma.g0) second;
                String script = (String) third;
                // The script runs with a null result callback. Any Throwable it raises goes to
                // id.a_2.j instead of leaving the body.
                try {
                    adViewHolder.a.evaluateJavascript(script, null);
                } catch (Throwable th) {
                    id.a_2.j(th);
                }
                return unit;
            case 6:
                Throwable throwable = (Throwable) third;
                xc.a_2 coroutineSingletons7 = xc.a_2.COROUTINE_SUSPENDED;
                id.a_2.I(result);
                nb.a_2 bannerAd = (nb.a_2) this.firstArg;
                wc.h_2 job = (wc.h_2) second;
                // The coroutine name comes from the job's qd.x_2 element and its u field. A
                // missing element or a null name gives "unknown".
                qd.x_2 scopeName = (qd.x_2) job.A(qd.x_2.v);
                String reason = "unknown";
                String coroutineName;
                if (scopeName == null || (coroutineName = scopeName.u) == null) {
                    coroutineName = "unknown";
                }
                // The sa.q_2 element is optional. Without it, messageBuilder stays null and the
                // payload has no impressionOpportunityId entry.
                sa.q_2 provideIds = (sa.q_2) job.A(sa.q_2.u);
                com.google.protobuf.h_2 messageBuilder = provideIds != null ? provideIds.t : null;
                String eventName = "native_exception";
                // Subtypes are tested before RuntimeException because NullPointerException,
                // IllegalStateException and SecurityException all extend it. An
                // IllegalArgumentException falls to "native_exception_re". A checked exception, or
                // an Error other than OutOfMemoryError, keeps "native_exception".
                if (throwable instanceof NullPointerException) {
                    eventName = "native_exception_npe";
                } else if (throwable instanceof OutOfMemoryError) {
                    eventName = "native_exception_oom";
                } else if (throwable instanceof IllegalStateException) {
                    eventName = "native_exception_ise";
                } else if (throwable instanceof SecurityException) {
                    eventName = "native_exception_se";
                } else if (throwable instanceof RuntimeException) {
                    eventName = "native_exception_re";
                }
                // Find the first stack frame that belongs to the Unity SDK
                for (StackTraceElement stackTraceElement2 : throwable.getStackTrace()) {
                    String className = stackTraceElement2 != null ? stackTraceElement2.getClassName() : null;
                    // Null frames and frames without a class name are skipped. The loop stops at
                    // the first class name that passes od.j_2.p0 with "com.unity3d" and false.
                    if (className != null ? od.j_2.p0(className, "com.unity3d", false) : false) {
                        stackTraceElement = stackTraceElement2;
                        break;
                    }
                }
                if (stackTraceElement != null) {
                    String fileName = stackTraceElement.getFileName();
                    if (fileName == null) {
                        fileName = "unknown";
                    }
                    String location = fileName + "_" + stackTraceElement.getLineNumber();
                    if (location != null) {
                        reason = location;
                    }
                }
                zb.b_2.c("Unity Ads SDK encountered an exception: " + reason);
                // The payload always carries reason, reason_debug (from o1.c_2.r on the throwable)
                // and coroutine_name. It is sent with the event name through pe.b_2.y, using
                // bannerAd's t field.
                String reasonDebug = o1.c_2.r(throwable);
                b6_2 clockSource = bannerAd.t;
                uc.f_2 payload = tc.y_2.V();
                payload.put("reason", reason);
                payload.put("reason_debug", reasonDebug);
                payload.put("coroutine_name", coroutineName);
                if (messageBuilder != null) {
                    String opportunityId = za.c_2.I(messageBuilder).toString();
                    payload.put("impressionOpportunityId", opportunityId);
                }
                pe.b_2.y(clockSource, eventName, null, tc.y_2.U(payload), null, null, null, null, 250);
                return unit;
            default:
                xc.a_2 coroutineSingletons8 = xc.a_2.COROUTINE_SUSPENDED;
                id.a_2.I(result);
                com.google.protobuf.w_2 protoBuilder = (kb.c_2) ((kb.e_2) this.firstArg).y();
                String key = (String) second;
                com.google.protobuf.f_2 value = (com.google.protobuf.f_2) third;
                // getClass on a null key throws NullPointerException here, before the builder is
                // touched.
                key.getClass();
                // The builder comes from y() on the captured object. After c(), the key and value
                // go into the map that kb.e_2.z returns for its u field, and a() produces the
                // returned message.
                protoBuilder.c();
                kb.e_2.z((kb.e_2) protoBuilder.u).put(key, value);
                return protoBuilder.a();
        }
    }

    /**
     * Leaves firstArg null until create assigns it.
     */
    public CoroutineTask(Object second, Object third, wc.c_2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.secondArg = second;
        this.thirdArg = third;
    }
}
