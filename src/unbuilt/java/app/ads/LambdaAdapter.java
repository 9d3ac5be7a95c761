/*
 * Packs twenty single-argument callbacks into one Function1, selected by $arity and applied to the
 * captured target. Most act as completion handlers that reset or release something whatever the
 * cause: loading and syncing flags, a session close, a scope cancel, a request cancel or a mutex
 * unlock. The others persist a flag, start a connection, collect or parse strings, build a banner
 * view, or render bundle, collection and map entries as text. The two-argument constructor fixes
 * $arity at 19, which falls into the default branch and unlocks the mutex.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.compose.foundation.text.KeyboardActionScope;

import com.alsazo.app.vpn.OfferwallContinuation;
import com.alsazo.app.vpn.RestoreIntentHelper;
import com.alsazo.app.vpn.VpnController;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.Map;

import talnetix.TalneTixStatus;
import talnetix.CachedIdSource;

import app.account.AccountActions;
import app.ads2.TunnelSession;
import app.display.AdWebBridge;
import app.display.EventHub;
import app.display.SessionEventEmitter;
import app.flow2.ActiveSession;
import app.flow2.ErrorResult;
import app.flow2.SessionFlowHolder;
import app.ids.TaskIdResult;
import app.jobs.Coroutines;
import app.jobs.DetachedContext;
import app.jobs.RequestHandle;
import app.jobs.ResultSink;
import app.payload.InitEventPayload;
import ads.model.ResponseHolder;
import app.state.StateCell;
import app.sync.LockWaiter;
import app.sync.Mutex2;
import app.text.StringUtils;
import app.util.Strings;

import kotlin.UNINITIALIZED_VALUE;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaAdapter implements Function1 {
    /**
     * Branch selector for invoke: 0 to 18 choose a case, and anything else, including the 19 set
     * by the mutex constructor, treats target as a Mutex2.
     */
    public final int $arity;
    /**
     * The object each branch casts and acts on; its runtime type must match $arity, otherwise the
     * cast throws ClassCastException.
     */
    public final Object target;

    @Override
    public final Object invoke(Object p0) {
        String str;
        switch (this.$arity) {
            case 0:
                LoadTracker loadTracker = (LoadTracker) this.target;
                Throwable th0 = (Throwable) p0;
                StateCell loading = loadTracker.loading;
                Boolean loadingValue = Boolean.FALSE;
                loading.getClass();
                // The completion cause is ignored, so the loading flag drops to false whether the
                // job finished or failed.
                loading.update(null, loadingValue);
                return Unit.INSTANCE;
            case 1:
                SyncTracker syncTracker = (SyncTracker) this.target;
                Throwable th1 = (Throwable) p0;
                StateCell syncing = syncTracker.syncing;
                Boolean syncingValue = Boolean.FALSE;
                syncing.getClass();
                // Same reset for the syncing flag, again regardless of the cause.
                syncing.update(null, syncingValue);
                return Unit.INSTANCE;
            case 2:
                ((ResultSink) this.target).report((Boolean) p0);
                return Unit.INSTANCE;
            case 3:
                Context context = (Context) this.target;
                boolean booleanValue = ((Boolean) p0).booleanValue();
                OfferwallContinuation offerwallContinuation = RestoreIntentHelper.publishRestoreFunction;
                Intrinsics.checkNotNullParameter(context, "context");
                // commit writes synchronously and reports success; a false result is raised as an
                // exception rather than dropped.
                if (context.getSharedPreferences("verified_vpn_session", 0).edit().putBoolean("verified", booleanValue).commit()) {
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException("Could not save VPN connection state");
            case 4:
                String str2 = (String) this.target;
                ((Long) p0).getClass();
                VpnController vpnController = VpnController.instance;
                // The Long argument is only checked for null; the connection starts with the
                // captured string.
                VpnController.beginConnecting(str2);
                return Unit.INSTANCE;
            case 5:
                ArrayList arrayList = (ArrayList) this.target;
                String item = (String) p0;
                // A null item is rejected before it can reach the list.
                Intrinsics.checkNotNullParameter(item, "it");
                arrayList.add(item);
                return Unit.INSTANCE;
            case 6:
                Activity activity = (Activity) this.target;
                Intrinsics.checkNotNullParameter((Context) p0, "<unused var>");
                // The context argument is not used: the banner is built on the captured activity
                // at a fixed 320 by 50 size, and loading begins before it is returned.
                BannerView bannerView = new BannerView(activity, "BP_Banner_Android", new UnityBannerSize(320, 50));
                bannerView.load();
                return bannerView;
            case 7:
                TunnelSession tunnelSession = (TunnelSession) this.target;
                String newValue = (String) p0;
                Intrinsics.checkNotNullParameter(newValue, "it");
                tunnelSession.setValue(newValue);
                return Unit.INSTANCE;
            case 8:
                AccountActions accountActions = (AccountActions) this.target;
                Intrinsics.checkNotNullParameter((KeyboardActionScope) p0, "$this$KeyboardActions");
                accountActions.submit();
                return Unit.INSTANCE;
            case 9:
                SessionFlowHolder sessionFlowHolder = (SessionFlowHolder) this.target;
                Throwable th = (Throwable) p0;
                // A non-null cause is forwarded as an ErrorResult; normal completion sends
                // nothing.
                if (th != null) {
                    sessionFlowHolder.events.send(new ErrorResult(th));
                }
                // Only close the session if the lazy holder was ever initialized.
                if (sessionFlowHolder.sessionState.value != UNINITIALIZED_VALUE.INSTANCE) {
                    ((ActiveSession) sessionFlowHolder.sessionState.getValue()).close();
                }
                return Unit.INSTANCE;
            case 10:
                EventHub eventHub = (EventHub) this.target;
                Throwable th2 = (Throwable) p0;
                if (th2 != null) {
                    // Only a failure launches the emitter, in a scope built from the owner's
                    // context plus DetachedContext.
                    Coroutines.launch(Coroutines.scopeOf(eventHub.owner.scope.context.plus(DetachedContext.INSTANCE)), null, new SessionEventEmitter(eventHub, null, 1), 3);
                }
                return Unit.INSTANCE;
            case 11:
                TalneTixStatus talneTixStatus = (TalneTixStatus) this.target;
                String id = ((TaskIdResult) p0).id;
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                StateCell errorState = talneTixStatus.errorState;
                errorState.getClass();
                // Writes the task's id into errorState.
                errorState.update(null, id);
                return Unit.INSTANCE;
            case 12:
                InitEventPayload initEventPayload = (InitEventPayload) this.target;
                String line = (String) p0;
                Intrinsics.checkNotNullParameter(line, "line");
                // Splits the line at the index indexOf returns: the key is taken from before it
                // and the value from after it, so "k=" stores an empty value, and a negative index
                // skips the line.
                int indexOf = StringUtils.indexOf(line, '=', 0, 6);
                if (indexOf >= 0) {
                    String substring = line.substring(0, indexOf);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    String substring2 = line.substring(indexOf + 1);
                    Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    initEventPayload.put(substring, substring2);
                }
                return Unit.INSTANCE;
            case 13:
                CachedIdSource cachedIdSource = (CachedIdSource) this.target;
                Throwable th3 = (Throwable) p0;
                // Cancels the source's scope and marks it fetched, whatever the cause.
                Coroutines.cancel(cachedIdSource.scope, null);
                cachedIdSource.fetched.set(true);
                return Unit.INSTANCE;
            case 14:
                Bundle bundle = (Bundle) this.target;
                String key = (String) p0;
                // Renders one bundle entry as key=value, with strings quoted and capped at 500
                // characters plus "..." (a 600-character string shows only its first 500); any
                // exception while reading becomes key=<error>.
                try {
                    Object obj = bundle.get(key);
                    if (obj == null) {
                        str = "null";
                    } else if (obj instanceof String) {
                        String str3 = (String) obj;
                        if (str3.length() <= 500) {
                            str = "\"" + str3 + '\"';
                        } else {
                            str = "\"" + StringUtils.take(500, str3) + "...\"";
                        }
                    } else {
                        str = obj.toString();
                    }
                    str2 = key + "=" + str;
                } catch (Throwable unused) {
                    str2 = Strings.concat(key, "=<error>");
                }
                return str2;
            case 15:
                AbstractCollection collection = (AbstractCollection) this.target;
                // A collection that contains itself prints a marker here, so its toString does not
                // recurse.
                return p0 == collection ? "(this Collection)" : String.valueOf(p0);
            case 16:
                AbstractMap abstractMap = (AbstractMap) this.target;
                Map.Entry entry = (Map.Entry) p0;
                Intrinsics.checkNotNullParameter(entry, "it");
                StringBuilder sb = new StringBuilder();
                Object key2 = entry.getKey();
                // Applies the same self-reference guard to both the key and the value of the
                // entry.
                StringBuilder append = sb.append(key2 == abstractMap ? "(this Map)" : String.valueOf(key2)).append('=');
                Object value = entry.getValue();
                return append.append(value == abstractMap ? "(this Map)" : String.valueOf(value)).toString();
            case 17:
                Throwable th4 = (Throwable) p0;
                ((RequestHandle) this.target).cancel(null);
                return Unit.INSTANCE;
            case 18:
                ResponseHolder responseHolder = (ResponseHolder) this.target;
                AdWebBridge adWebBridge = (AdWebBridge) p0;
                Intrinsics.checkNotNullParameter(adWebBridge, "it");
                // Keeps the bridge on the holder for later use.
                responseHolder.bridge = adWebBridge;
                return Unit.INSTANCE;
            default:
                Mutex2 mutex2 = (Mutex2) this.target;
                Throwable th5 = (Throwable) p0;
                // Unlocks with a null owner token, whatever the completion cause.
                mutex2.unlock(null);
                return Unit.INSTANCE;
        }
    }

    public LambdaAdapter(int i, Object obj) {
        this.$arity = i;
        this.target = obj;
    }

    /**
     * Fixes the branch at 19 (mutex unlock) and keeps only the mutex as the target; lockWaiter is
     * not stored.
     */
    public LambdaAdapter(Mutex2 mutex2, LockWaiter lockWaiter) {
        this.$arity = 19;
        this.target = mutex2;
    }
}
