/*
 * Routes one-argument calls by case number to a fixed set of handlers and returns either Unit or a
 * Boolean that says whether the input was used. The settings cases write one field of a
 * SettingsState into its state flow, or launch a toggle job in a view model's scope. The focus
 * case asks Android's FocusFinder for the next view in a direction. The default case turns a key
 * event into committed text or an editing command on a text field. Each case casts e and obj to
 * the types it expects, so passing the wrong pair for a case fails with a ClassCastException.
 */
package app.vpn;

import C.S_2;
import C.e0_2;
import I.u0;
import app.coroutines.X_2;
import android.content.Intent;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import androidx.lifecycle.ViewModelKt;
import app.rpc.unixserver.OrderedStateNotifier;
import app.vpn.settings.SettingsViewModel;
import app.vpn.settings.ToggleActiveJob;
import app.vpn.settings.ToggleFlagJob;
import kotlinx.coroutines.flow.MutableStateFlow;
import dnssettings.SettingsHolder;
import dnssettings.SettingsState;
import errors.IpcErrors;
import ipc.IpcCodec;
import ipc.RpcEvent;
import ipc.VpnState2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import app.vpn.protocol.VpnLogger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import y.d0_2;
import y.p0;
import y.q0_2;


/**
 * The cases of VpnCommandDispatcher that belong to Compose internals (focus, key input) and to the older app's settings screens, moved here unchanged so that the SDK's cases compile on their own. Not built.
 */
final class VpnCommandDispatcherOtherKinds {
    /**
     * Holds only the static dispatcher, so it is never instantiated.
     */
    private VpnCommandDispatcherOtherKinds() {
    }

    /**
     * caseIndex picks the handler, e is the receiver it acts on and obj is its argument. Every
     * number not listed falls to the key-input default, not just one value.
     */
    static Object invoke(int caseIndex, Object e, Object obj) {
        switch (caseIndex) {
                // Hands the Throwable to l on the X_2 receiver and returns Unit.
                case 3:
                    ((X_2) e).l((Throwable) obj);
                    return Unit.INSTANCE;
                case 10: {
                    Function0 listener = (Function0) obj;
                    K.d_2 listeners = ((t0.r_2) e).s0_3;
                    // b is called only when j returns false for this listener; when j returns true
                    // the call has no effect.
                    if (!listeners.j(listener)) {
                        listeners.b(listener);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    int direction = ((Z.b_2) obj).a;
                    t0.r_2 hostView = (t0.r_2) e;
                    // Directions 7 and 8 skip the search and return false.
                    boolean isSeventhDirection = Z.b_2.a(direction, 7);
                    boolean moved = false;
                    if (!isSeventhDirection && !Z.b_2.a(direction, 8)) {
                        Number androidDirection = Z.d_2.J(direction);
                        // A direction for which J gives no Android value throws instead of
                        // returning false.
                        if (androidDirection == null) {
                            throw new IllegalStateException("Invalid focus direction");
                        }
                        int intValue = androidDirection.intValue();
                        a0.d_2 bounds = hostView.v();
                        Rect rect;
                        // When the host reports bounds, the search starts from that rectangle;
                        // otherwise it starts from the view that currently holds focus inside
                        // hostView.
                        if (bounds != null) {
                            rect = app.graphics.L_2.z(bounds);
                        } else {
                            rect = null;
                        }
                        FocusFinder finder = FocusFinder.getInstance();
                        View next;
                        if (rect == null) {
                            next = finder.findNextFocus(hostView, hostView.findFocus(), intValue);
                        } else {
                            next = finder.findNextFocusFromRect(hostView, rect, intValue);
                        }
                        // With no candidate in that direction, moved stays false; otherwise the
                        // result of E is returned.
                        if (next != null) {
                            moved = Z.d_2.E(next, intValue, rect);
                        }
                    }
                    return moved;
                }
                // Cases 12 to 14 each replace a String field and case 15 a Boolean field. The last
                // argument is the Kotlin default mask that tells copy$default which passed
                // arguments to take; every other field keeps its current value.
                case 12: {
                    String str3 = (String) obj;
                    // A null string fails here, before the state is touched.
                    Intrinsics.checkNotNullParameter(str3, "p0");
                    MutableStateFlow state = ((SettingsHolder) e).state;
                    state.setValue(
                            SettingsState.copy$default((SettingsState) state.getValue(), str3, null, null, false, false,
                                    false, null, false, false, null, 1982));
                    return Unit.INSTANCE;
                }
                case 13: {
                    String str4 = (String) obj;
                    Intrinsics.checkNotNullParameter(str4, "p0");
                    MutableStateFlow state = ((SettingsHolder) e).state;
                    state.setValue(
                            SettingsState.copy$default((SettingsState) state.getValue(), null, null, str4, false, false,
                                    false, null, false, false, null, 1979));
                    return Unit.INSTANCE;
                }
                case 14: {
                    String str5 = (String) obj;
                    Intrinsics.checkNotNullParameter(str5, "p0");
                    MutableStateFlow state = ((SettingsHolder) e).state;
                    state.setValue(
                            SettingsState.copy$default((SettingsState) state.getValue(), null, str5, null, false, false,
                                    false, null, false, false, null, 1981));
                    return Unit.INSTANCE;
                }
                case 15: {
                    // The cast unboxes, so a null obj throws NullPointerException.
                    boolean booleanValue = (Boolean) obj;
                    MutableStateFlow state = ((SettingsHolder) e).state;
                    state.setValue(
                            SettingsState.copy$default((SettingsState) state.getValue(), null, null, null, booleanValue,
                                    false, false, null, false, false, null, 2039));
                    return Unit.INSTANCE;
                }
                case 16: {
                    boolean enabled = (Boolean) obj;
                    SettingsViewModel viewModel = (SettingsViewModel) e;
                    // The job runs in the view model's scope after this returns. The case reports
                    // Unit without waiting, and the job ends if that scope is cancelled.
                    a4.w_2.u(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new ToggleActiveJob(viewModel, enabled, null), 3);
                    return Unit.INSTANCE;
                }
                case 17: {
                    // Same as case 16, but with ToggleFlagJob.
                    boolean enabled = (Boolean) obj;
                    SettingsViewModel viewModel = (SettingsViewModel) e;
                    a4.w_2.u(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new ToggleFlagJob(viewModel, enabled, null), 3);
                    return Unit.INSTANCE;
                }
                default: {
                    // Key input for a text field: typed characters (with dead keys) or key commands
                    KeyEvent keyEvent = ((k0.c_2) obj).a;
                    d0_2 keyInput = (d0_2) e;
                    int action = keyEvent.getAction();
                    boolean consumed = true;
                    H0.a_2 commitText;
                    // Only key-down events (action 0) with a printable character produce text.
                    // getUnicodeChar returns 0 for a key with no character, and 0 is an ISO
                    // control, so such keys go to the command path.
                    if (action == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        y.C_2 deadKeyCombiner = keyInput.i;
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // Android sets the top bit on a dead key's character. The accent is stored
                        // in the combiner with that bit cleared, and nothing is committed for this
                        // key.
                        if ((0x80000000 & unicodeChar) != 0) {
                            deadKeyCombiner.a = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer pendingDeadChar = deadKeyCombiner.a;
                            if (pendingDeadChar != null) {
                                deadKeyCombiner.a = null;
                                // For a stored accent followed by a letter, getDeadChar returns
                                // the combined character. It returns 0 when the pair does not
                                // combine; the plain letter is then committed and the accent is
                                // dropped. The stored accent is cleared in both cases.
                                int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                                codePoint = deadChar;
                                if (deadChar == 0) {
                                    codePoint = null;
                                }
                                if (codePoint == null) {
                                    codePoint = unicodeChar;
                                }
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int intValue = codePoint;
                            // appendCodePoint writes a character outside the Basic Multilingual
                            // Plane as a surrogate pair in the same string.
                            String text = new StringBuilder().appendCodePoint(intValue).toString();
                            commitText = new H0.a_2(text, 1);
                        } else {
                            commitText = null;
                        }
                    } else {
                        commitText = null;
                    }
                    e0_2 preparedSelectionState = keyInput.f;
                    boolean editable = keyInput.d;
                    boolean handled = false;
                    if (commitText != null) {
                        // Text is inserted only into an editable field. Otherwise consumed becomes
                        // false, so the event is returned as unhandled and can reach other
                        // handlers.
                        if (editable) {
                            keyInput.a(z4.l_2.B(commitText));
                            preparedSelectionState.a = null;
                        } else {
                            consumed = false;
                        }
                        handled = consumed;
                    } else if (R3.a_2.E(k0.d_2.i0(keyEvent), 2)) {
                        int command = keyInput.j.k(keyEvent);
                        // A result of 0 means no command matched, and the event stays unhandled.
                        if (command != 0) {
                            boolean editsText = true;
                            // Commands in the first group run even on a read-only field; those in
                            // the second group run only when the field is editable. A value in
                            // neither group throws NullPointerException through throw null.
                            switch (command) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 26:
                                case 27:
                                case 28:
                                case 29:
                                case 30:
                                case 31:
                                case 32:
                                case 33:
                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                case 42:
                                case 43:
                                    editsText = false;
                                    break;
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 24:
                                case 25:
                                case 44:
                                case 45:
                                case 46:
                                case 47:
                                case 48:
                                    break;
                                default:
                                    throw null;
                            }
                            if (!editsText || editable) {
                                // The command runs against a selection built from the current
                                // value, the offset mapping, the layout result from keyInput.a.d()
                                // and the shared prepared selection state. u0 may clear
                                // consumedRef, whose value becomes the return.
                                Ref.BooleanRef consumedRef = new Ref.BooleanRef();
                                consumedRef.element = true;
                                u0 applyCommand = new u0(command, keyInput, consumedRef);
                                p0 layoutResult = keyInput.a.d();
                                H0.A_2 value = keyInput.c;
                                H0.t_2 offsetMapping = keyInput.g;
                                S_2 selection = new S_2(value, offsetMapping, layoutResult, preparedSelectionState);
                                applyCommand.invoke(selection);
                                // A new value goes out through k only when the selection or the
                                // text differs from the current value, so a command that changes
                                // nothing sends no update.
                                if (!B0.L_2.a(selection.f, value.b) || !Intrinsics.areEqual(selection.g, value.a_3)) {
                                    long newSelection = selection.f;
                                    H0.A_2 newValue = H0.A_2.a(value, selection.g, newSelection, 4);
                                    keyInput.k.invoke(newValue);
                                }
                                q0_2 undoManager = keyInput.h;
                                // f on h is set after every command that runs, whether or not the
                                // value changed; a null h is skipped.
                                if (undoManager != null) {
                                    undoManager.f = true;
                                }
                                handled = consumedRef.element;
                            }
                        }
                    }
                    return handled;
                }
        }
    }
}
