/*
 * Twelve small suspend bodies share one class, and caseIndex picks which one runs. Five edit a
 * mutable preferences object, one reads the diagnostics log file into a single string, and six
 * turn a state value into a boxed Boolean test. create copies the index and the input into a new
 * instance. invoke casts its first argument to the type that case expects and runs that copy with
 * Unit, and invokeSuspend then does the work without suspending. The result is Unit for the
 * preference edits, a String for the log read and a Boolean for the tests.
 */
package app.flow;

import android.content.Context;

import com.alsazo.app.vpn.PathSnapshot;

import java.io.File;
import java.util.List;

import androidx.compose.runtime.Recomposer.State;

import ads.model.AdState;
import ads.model.OfferwallLocation;

import androidx.datastore.preferences.core.MutablePreferences;

import diagnostics.DiagnosticsLog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharingCommand;

public final class VpnStatusLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Argument for the current run, set only by create; its type depends on caseIndex, as the
     * casts in invoke show.
     */
    public Object input;
    // Selects which of the merged lambda bodies this instance runs.
    public final int caseIndex;

    /**
     * create always passes 2 as the arity, so every copy it makes takes two parameters whatever
     * the template was built with.
     */
    public VpnStatusLambda(int arity, Continuation completion, int caseIndex) {
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (caseIndex) {
            case 0: {
                VpnStatusLambda cont = new VpnStatusLambda(2, completion, 0);
                cont.input = value;
                return cont;
            }
            case 1: {
                VpnStatusLambda cont = new VpnStatusLambda(2, completion, 1);
                cont.input = value;
                return cont;
            }
            case 2: {
                VpnStatusLambda cont = new VpnStatusLambda(2, completion, 2);
                cont.input = value;
                return cont;
            }
            case 3: {
                VpnStatusLambda cont = new VpnStatusLambda(2, completion, 3);
                cont.input = value;
                return cont;
            }
            case 4: {
                VpnStatusLambda cont = new VpnStatusLambda(2, completion, 4);
                cont.input = value;
                return cont;
            }
            case 5: {
                VpnStatusLambda cont = new VpnStatusLambda(2, completion, 5);
                cont.input = value;
                return cont;
            }
            case 6: {
                VpnStatusLambda cont = new VpnStatusLambda(2, completion, 6);
                cont.input = value;
                return cont;
            }
            case 7: {
                VpnStatusLambda cont = new VpnStatusLambda(2, completion, 7);
                cont.input = value;
                return cont;
            }
            case 8: {
                VpnStatusLambda cont = new VpnStatusLambda(2, completion, 8);
                cont.input = value;
                return cont;
            }
            case 9: {
                VpnStatusLambda cont = new VpnStatusLambda(2, completion, 9);
                cont.input = value;
                return cont;
            }
            case 10: {
                VpnStatusLambda cont = new VpnStatusLambda(2, completion, 10);
                cont.input = value;
                return cont;
            }
            default: {
                // Any index above 10, or below 0, becomes 11, so an out-of-range index behaves as
                // the AdState test.
                VpnStatusLambda cont = new VpnStatusLambda(2, completion, 11);
                cont.input = value;
                return cont;
            }
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each cast must match what the caller passes for that index; a mismatch fails with
        // ClassCastException before the body runs.
        switch (caseIndex) {
            case 0:
                return ((VpnStatusLambda) create((MutablePreferences) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((VpnStatusLambda) create((MutablePreferences) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((VpnStatusLambda) create((MutablePreferences) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((VpnStatusLambda) create((MutablePreferences) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((VpnStatusLambda) create((MutablePreferences) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((VpnStatusLambda) create((PathSnapshot) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((VpnStatusLambda) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((VpnStatusLambda) create((State) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((VpnStatusLambda) create((androidx.datastore.core.State) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((VpnStatusLambda) create((OfferwallLocation) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((VpnStatusLambda) create((SharingCommand) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((VpnStatusLambda) create((AdState) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0: {
                id.a_2.I(result);
                MutablePreferences edit = (MutablePreferences) input;
                // Case 0 clears, in one edit, the keep-connected flag, both subscription fields,
                // the free period, the selected server and the cached server list.
                edit.remove(PreferenceKeys.keepVpnConnected);
                edit.remove(PreferenceKeys.subscriptionType);
                edit.remove(PreferenceKeys.subscriptionExpires);
                edit.remove(PreferenceKeys.freeUntil);
                edit.remove(PreferenceKeys.selectedServer);
                edit.remove(PreferenceKeys.cachedServersJson);
                // The user name stays only when rememberMe is stored as true. If it is false or
                // absent, areEqual with TRUE fails and the name is removed too.
                if (!Intrinsics.areEqual(edit.get(PreferenceKeys.rememberMe), Boolean.TRUE)) {
                    edit.remove(PreferenceKeys.username);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                id.a_2.I(result);
                MutablePreferences pref = (MutablePreferences) input;
                // Cases 1 to 3 each record a one-time flag as true.
                pref.set(PreferenceKeys.batteryOptPrompted, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 2: {
                id.a_2.I(result);
                MutablePreferences pref = (MutablePreferences) input;
                pref.set(PreferenceKeys.onboardingCompleted, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 3: {
                id.a_2.I(result);
                MutablePreferences pref = (MutablePreferences) input;
                pref.set(PreferenceKeys.paywallSeen, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 4: {
                id.a_2.I(result);
                MutablePreferences pref = (MutablePreferences) input;
                // Case 4 stores an explicit false rather than removing the key, so the setting
                // reads as turned off, not unset.
                pref.set(PreferenceKeys.reliabilityMonitorEnabled, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 5: {
                id.a_2.I(result);
                PathSnapshot it = (PathSnapshot) input;
                // True when the snapshot is usable or already closed; the boolean is boxed because
                // the method returns Object.
                return it.isUsable() || it.closed;
            }
            case 6: {
                id.a_2.I(result);
                // The scope argument is not used; only the log text is produced.
                CoroutineScope $this$withContext = (CoroutineScope) input;
                Context ctx = DiagnosticsLog.appContext;
                String text;
                // Without an app context there is no files directory to look in, so a fixed
                // message is returned and the file is not touched.
                if (ctx == null) {
                    text = "Diagnostics unavailable: app context not initialized.";
                } else {
                    // The existence check and the read both happen under DiagnosticsLog.lock, so
                    // other code taking the same lock cannot change the file between them.
                    synchronized (DiagnosticsLog.lock) {
                        File file = new File(ctx.getFilesDir(), "runtime-diagnostics.log");
                        if (!file.exists()) {
                            text = "No recent runtime events captured yet.";
                        } else {
                            Object outcome;
                            try {
                                List lines = kotlin.collections.CollectionsKt.toList(kotlin.io.FilesKt.readLines(file, kotlin.text.Charsets.UTF_8));
                                // An existing but empty file gives the same message as a missing
                                // one.
                                if (lines.isEmpty()) {
                                    outcome = "No recent runtime events captured yet.";
                                } else {
                                    outcome = tc.l_2.m0(lines, "\n", null, null, null, 62);
                                }
                            } catch (Throwable ex) {
                                outcome = id.a_2.j(ex);
                            }
                            Throwable failure = sc.l_2.a(outcome);
                            // If sc.l_2.a yields a Throwable, its message follows the Failed to
                            // read diagnostics prefix; otherwise the outcome itself is the text.
                            text = (String) (failure != null ? "Failed to read diagnostics: " + failure.getMessage() : outcome);
                        }
                    }
                }
                return text;
            }
            case 7: {
                id.a_2.I(result);
                State it = (State) input;
                // True only for the ShutDown state.
                return it == State.ShutDown;
            }
            case 8: {
                id.a_2.I(result);
                androidx.datastore.core.State state = (androidx.datastore.core.State) input;
                // True for every DataStore state except a Final one.
                return !(state instanceof androidx.datastore.core.Final);
            }
            case 9: {
                id.a_2.I(result);
                OfferwallLocation it = (OfferwallLocation) input;
                // areEqual accepts null, so a null location gives false rather than an exception.
                return Intrinsics.areEqual(it, OfferwallLocation.DEFAULT);
            }
            case 10: {
                id.a_2.I(result);
                SharingCommand it = (SharingCommand) input;
                // True for any command other than START, the stop commands included.
                return it != SharingCommand.START;
            }
            default: {
                id.a_2.I(result);
                AdState it = (AdState) input;
                // True only when the ad state is COMPLETED.
                return it == AdState.COMPLETED;
            }
        }
    }
}
