/*
 * Collects static helpers of several kinds: text-selection and character-class tests for an
 * editor, HTTP header validation, Android log tags and parent-activity lookup, Parcel field
 * writers, mappings between two VPN state enums, and Compose functions that host a view
 * composition or draw a state list, a switch and a box. The Parcel writers share one framing
 * scheme: beginHeader reserves a size slot, a payload follows, and finishHeader back-fills the
 * size, so the two must be paired on the same Parcel with no other header opened between them.
 * Each Compose function opens a restart group, stamps per-parameter change bits into its flags,
 * then either composes or skips, and always closes the group and registers a restart block.
 * getOrCreateLayout keeps the last layout it built in the static B.b_2.h and reuses it across
 * callers.
 */
package app.tunnel.util;

import app.vpn.protocol.Connected;
import app.vpn.protocol.Connecting;
import app.vpn.protocol.Disconnected;
import app.vpn.protocol.Disconnecting;
import app.vpn.protocol.ServiceUnavailable;
import app.vpn.protocol.Stopped;
import app.vpn.protocol.VpnState3;

import kotlin.NoWhenBranchMatchedException;

import B0.H_2;
import B0.J_2;
import B0.L_2;
import B0.g_2;

import C.P_2;
import C.U_2;
import C.W_2;
import C.X_2;

import F.C_2;

import H0.A_2;

import java.lang.Object;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import app.vpn.RpcErrorKind;
import app.vpn.RpcException;

import ipc.ConnectFailed;
import ipc.GenericError;
import ipc.InternalError;
import ipc.InvalidState;
import ipc.ProtocolViolation;
import ipc.RpcError;
import ipc.Timeout;
import ipc.TimeoutAfterSend;

import P3.k_2;

import androidx.compose.ui.Modifier;

import X3.l_2;

import vpn.model.VpnState2;
import vpn.state.DisplayState;

import app.alwayson.MappingFunction;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.security.MessageDigest;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import app.state.GestureHandler;
import app.state.GestureKey;
import app.state.ListContent;
import app.state.ListState;
import app.state.LoadedState;
import app.state.StateContentRestart;
import app.state.StateHolder;
import app.state.VpnConnector;

import q0.G_2;
import q0.q_2;

import r4.r_2;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.ViewConfiguration;
import t0.f0_2;

import y.Q_2;
import y.Z_2;

/**
 * The members of NetworkUtils that belong to renamed library internals (Compose, OkHttp, Parcel)
 * and to the VPN service host (its state enums), moved here unchanged so that the SDK client's
 * members compile on their own. Not built.
 */
abstract class NetworkUtilsOtherKinds {
    public static ImageVector defaultHandler;
    public static ImageVector lastHandler;
    public static ImageVector fallbackHandler;
    public static final int NO_FLAGS = 0;


    public abstract int encodeInto(String value, byte[] buffer, int offset, int size);

    public abstract int decodeInto(byte[] buffer, int offset, int byteCount);

    public abstract String decodeString(byte[] buffer, int offset, int charCount);

    /**
     * Does nothing by default, so subclasses need to override it only if they care about the
     * active state.
     */
    public void setActive(boolean active) {}
    public abstract void setFlag(boolean flag);
    /**
     * Before API 26 Android rejects log tags longer than 23 characters, so the prefixed tag is cut
     * there; for example a 20-character tag becomes 29 characters with the 9-character prefix and
     * is cut back to 23. From API 26 on, the full prefixed tag is kept.
     */
    public static String logTag(String tag) {
        if (Build.VERSION.SDK_INT < 26) {
            tag = "TRuntime.".concat(tag);
            return tag.length() > 23 ? tag.substring(0, 23) : tag;
        }
        return "TRuntime.".concat(tag);
    }
    public static final String toHex(int value) {
        if (value == 0) {
            return "0";
        }
        char[] cArr = G4.b_2.a;
        // Takes the eight 4-bit nibbles from most to least significant and maps each through the
        // G4.b_2.a table. Masking with 15 after the arithmetic shift keeps each nibble correct for
        // negative values, so -1 yields eight entries from index 15.
        char[] chArr = {cArr[(value >> 28) & 15], cArr[(value >> 24) & 15], cArr[(value >> 20) & 15],
                cArr[(value >> 16) & 15], cArr[(value >> 12) & 15], cArr[(value >> 8) & 15],
                cArr[(value >> 4) & 15], cArr[value & 15]};
        int start = 0;
        // Skips leading '0' characters; for 255 the first six nibbles are 0, so start becomes 6
        // and two characters remain. Zero returns early above, so this loop never has to handle an
        // all-zero input.
        while (start < 8
                && chArr[start] == '0') {
            start++;
        }
        p3.a_2.L(start, 8, 8);
        return new String(chArr, start, 8 - start);
    }
    public static final boolean regionMatches(int offset, int otherOffset, int byteCount, byte[] first, byte[] second) {
        k_2.f(first, "a");
        k_2.f(second, "b");
        // No bounds check is made: the caller must ensure offset + byteCount and otherOffset +
        // byteCount stay within each array. A byteCount of zero or less returns true without
        // reading anything.
        for (int index = 0; index < byteCount; index++) {
            if (first[index + offset] != second[index + otherOffset]) {
                return false;
            }
        }
        return true;
    }
    public static final long shrinkSize(float amount, long size) {
        // Each of the two components read from size loses amount and is floored at 0 before being
        // packed again; amount 4 on components 10 and 3 gives 6 and 0.
        return Y1.a_2.a(Math.max(0.0f, a0.a_2.b(size) - amount), Math.max(0.0f, a0.a_2.c(size) - amount));
    }
    public static final boolean isWhitespaceOrNbsp(int codePoint) {
        // 160 is the no-break space code point, which Character.isWhitespace reports as false, so
        // it is added by hand.
        return Character.isWhitespace(codePoint) || codePoint == 160;
    }
    /**
     * Looks in two places before building a layout: first the caller's cached instance, then the
     * one built most recently by any caller. A match needs the same layoutDirection and
     * fontFamilyResolver instances, an equal style by k_2.a, and an equal density value; font
     * scale is copied into a new layout but not compared here.
     */
    public static B.b_2 getOrCreateLayout(B.b_2 cached, N0.k_2 layoutDirection, B0.M_2 style, N0.b_2 density, androidx.compose.ui.text.font.FontFamily.Resolver fontFamilyResolver) {
        if (cached != null) {
            if (layoutDirection == cached.a && k_2.a(style, cached.b)) {
                float densityValue = density.a();
                if (densityValue == cached.c.d && fontFamilyResolver == cached.d) {
                    return cached;
                }
            }
        }
        B.b_2 last = B.b_2.h;
        if (last != null && layoutDirection == last.a && k_2.a(style, last.b)) {
            float lastDensityValue = density.a();
            if (lastDensityValue == last.c.d && fontFamilyResolver == last.d) {
                return last;
            }
        }
        B0.M_2 resolvedStyle = d3.g_2.N(style, layoutDirection);
        float densityValue = density.a();
        float fontScale = density.r();
        N0.c_2 densityCopy = new N0.c_2(densityValue, fontScale);
        B.b_2 created = new B.b_2(layoutDirection, resolvedStyle, densityCopy, fontFamilyResolver);
        // Publishes the new layout as the shared last-created instance, so a different caller with
        // the same inputs can reuse it through the second check above.
        B.b_2.h = created;
        return created;
    }
    public static final g_2 textAfterCursor(A_2 value, int count) {
        g_2 text = value.a_3;
        // The end is clamped to the text length; with a start offset of 5, a count of 10 and text
        // of length 8, the result spans 5 to 8.
        return text.subSequence(L_2.d(value.b), Math.min(L_2.d(value.b) + count, value.a_3.a.length()));
    }
    public static final boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        // The seven type codes are Character's punctuation categories (dash, start, end,
        // connector, other, initial quote and final quote). '(' is start punctuation and passes;
        // '$' is a currency symbol and does not.
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }
    public static final int findLineAt(B0.o_2 paragraph, long position, ViewConfiguration viewConfiguration) {
        // Without a ViewConfiguration the margin is 0, so only points strictly inside the line
        // band count.
        float slop = viewConfiguration != null ? viewConfiguration.getHandwritingGestureLineMargin() : 0.0f;
        int line = paragraph.c(a0.c_2.e(position));
        // The line is picked from the y coordinate and then checked: y must lie between that
        // line's bounds widened by slop, and x between -slop and paragraph.d plus slop. A point
        // exactly on an edge passes because the comparisons are strict. Anything outside returns
        // -1 instead of the nearest line.
        if (a0.c_2.e(position) < paragraph.d(line) - slop || a0.c_2.e(position) > paragraph.b(line) + slop || a0.c_2.d(position) < (-slop) || a0.c_2.d(position) > paragraph.d + slop) {
            return -1;
        }
        return line;
    }
    /**
     * Declared void but never returns normally, so Java flow analysis does not treat a call to it
     * as ending the path; the same holds for failStateWithMessage, rejectArgument and
     * requireArgument.
     */
    public static final void failState(String str) {
        throw new IllegalStateException(str);
    }
    public static final long intersectRange(Q_2 selectable, a0.d_2 startRect, a0.d_2 endRect, int granularity) {
        // If either rectangle resolves to the L_2.b value, that value is returned at once, so the
        // second lookup is skipped when the first already fails.
        long startRange = resolveSelectionOffset(selectable, startRect, granularity);
        if (L_2.b(startRange)) {
            return L_2.b;
        }
        long endRange = resolveSelectionOffset(selectable, endRect, granularity);
        // Each range packs its start in the high 32 bits and its end in the low 32 bits. The
        // result runs from the smaller start to the larger end: ranges (3, 7) and (10, 12) give
        // (3, 12).
        return L_2.b(endRange) ? L_2.b : a.a_2.a(Math.min((int) (startRange >> 32), (int) (endRange >> 32)), Math.max((int) (startRange & 4294967295L), (int) (endRange & 4294967295L)));
    }
    public static final void failStateWithMessage(String str) {
        throw new IllegalStateException(str);
    }
    public static final g_2 getSelectedText(A_2 value) {
        g_2 text = value.a_3;
        // getClass() serves as the null check on the text, throwing NullPointerException before
        // any range is read.
        text.getClass();
        long selection = value.b;
        // L_2.e supplies the start and L_2.d the end of the selection, so the result is the
        // selected slice.
        return text.subSequence(L_2.e(selection), L_2.d(selection));
    }
    public static final void rejectArgument(String str) {
        throw new IllegalArgumentException(str);
    }
    public static final ConnectionState toConnectionState(VpnState2 state) {
        ConnectionState g;
        // A null state throws NullPointerException from the switch itself; the default branch only
        // catches a constant added to VpnState2 without a matching case.
        switch (state) {
            case CONNECTED:
                g = ConnectionState.CONNECTED;
                break;
            case CONNECTING:
                g = ConnectionState.CONNECTING;
                break;
            case DISCONNECTING:
                g = ConnectionState.DISCONNECTING;
                break;
            case DISCONNECTED:
                g = ConnectionState.DISCONNECTED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return g;
    }
    public static r_2 headersOf(String... namesAndValues) {
        try {
            // An odd count means a name without a value, so the array is rejected before any entry
            // is read; for example, three arguments fail here.
            if (namesAndValues.length % 2 != 0)
                throw new IllegalArgumentException("Expected alternating header names and values");
            // Works on a clone, so the caller's array is never overwritten by the converted
            // entries.
            String[] trimmed = (String[]) namesAndValues.clone();
            for (int index = 0; index < trimmed.length; index++) {
                String str = trimmed[index];
                if (str == null) throw new IllegalArgumentException("Headers cannot be null");
                // Each entry is replaced by the string form of l_2.x0 applied to it; a null entry
                // is rejected first so that call never sees null.
                trimmed[index] = l_2.x0(str).toString();
            }
            // lastName is the index of the last name that the pair loop stops at; the loop
            // validates names at even indices and their values at the next index.
            int lastName = R3.a_2.Q(0, trimmed.length - 1, 2);
            if (lastName >= 0) {
                int index = 0;
                while (true) {
                    String name = trimmed[index];
                    String value = trimmed[index + 1];
                    checkHeaderName(name);
                    checkHeaderValue(value, name);
                    if (index == lastName) break;
                    index += 2;
                }
            }
            return new r_2(trimmed);
        } catch (Throwable th) {
            throw NetworkUtils.rethrowUnchecked(th);
        }
    }
    public static final void requireArgument(String str) {
        throw new IllegalArgumentException(str);
    }
    public static final boolean isGraphemeBoundary(J_2 layout, int offset) {
        int line = layout.e(offset);
        // At the line's start or end offset the result compares layout.i(offset) with
        // layout.a(offset). Inside the line it compares layout.a at offset and offset - 1, so
        // offset - 1 is only read away from those two edges.
        return (offset == layout.h(line) || offset == layout.d(line, false)) ? layout.i(offset) != layout.a(offset) : layout.a(offset) != layout.a(offset - 1);
    }
    public static final boolean isPointerInRect(W_2 manager, boolean isStartHandle) {
        Q_2 selectable = manager.d;
        // Returns false, rather than throwing, when there is no selectable or it has no
        // coordinates yet.
        if (selectable == null) return false;
        q_2 coordinates = selectable.c();
        if (coordinates == null) return false;
        a0.d_2 rect = z4.d_2.t0(coordinates);
        long position = manager.i(isStartHandle);
        float x = a0.c_2.d(position);
        // Both axes are tested inclusively, so a handle lying exactly on the rectangle's border
        // counts as inside.
        if (rect.a_3 <= x && x <= rect.c) {
            float y = a0.c_2.e(position);
            if (rect.b <= y && y <= rect.d) return true;
        }
        return false;
    }
    public static final long resolveSelectionOffset(Q_2 selectable, a0.d_2 rect, int granularity) {
        y.p0 layoutResult = selectable.d();
        B0.o_2 multiParagraph = layoutResult != null ? layoutResult.a.b : null;
        q_2 coordinates = selectable.c();
        B0.G_2 strategy = H_2.b;
        // Needs both a multi-paragraph layout and layout coordinates; if either is missing it
        // returns L_2.b, the same value intersectRange treats as no result.
        return (multiParagraph == null || coordinates == null) ? L_2.b : multiParagraph.f(rect.h(coordinates.k(0L)), granularity, strategy);
    }
    public static final boolean isSpaceSeparator(int codePoint) {
        if (!isWhitespaceOrNbsp(codePoint)) return false;
        int type = Character.getType(codePoint);
        // Type 14 is a paragraph separator, type 13 a line separator, and 10 is the line feed; all
        // three are whitespace but excluded. A plain space, the no-break space and a tab still
        // return true.
        return (type == 14 || type == 13 || codePoint == 10) ? false : true;
    }

    public static final void checkBounds(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount sets the sign bit if either is negative, so one test covers
        // both. Checking size - offset < byteCount instead of offset + byteCount > size avoids
        // long overflow; size 10, offset 8 and byteCount 3 fail because 2 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static void checkHeaderName(String str) {
        if (str.length() <= 0) throw new IllegalArgumentException("name is empty");
        for (int index = 0; index < str.length(); index++) {
            char charAt = str.charAt(index);
            // Only '!' through '~' are allowed, so space, control characters and anything
            // non-ASCII are rejected; "Content Type" fails at index 7, the space.
            if ('!' > charAt || charAt >= 127) {
                throw new IllegalArgumentException(s4.b_2.h("Unexpected char %#04x at %d in header name: %s", (int) charAt, index, str).toString());
            }
        }
    }

    public static void checkHeaderValue(String str, String name) {
        for (int index = 0; index < str.length(); index++) {
            char charAt = str.charAt(index);
            // Values may also contain space and tab, unlike names, but other control characters
            // and chars from 127 up are rejected.
            if (charAt != '\t' && (' ' > charAt || charAt >= 127)) {
                StringBuilder sb = new StringBuilder();
                sb.append(s4.b_2.h("Unexpected char %#04x at %d in %s value", Integer.valueOf(charAt), Integer.valueOf(index), name));
                // The offending value is appended to the message only when s4.b_2.p(name) is
                // false.
                sb.append(s4.b_2.p(name) ? "" : ": ".concat(str));
                throw new IllegalArgumentException(sb.toString());
            }
        }
    }

    public static final VpnState2 toStatus(ConnectionState state) {
        k_2.f(state, "<this>");
        return switch (state) {
            case CONNECTED -> VpnState2.CONNECTED;
            case CONNECTING -> VpnState2.CONNECTING;
            case DISCONNECTING -> VpnState2.DISCONNECTING;
            case DISCONNECTED -> VpnState2.DISCONNECTED;
            default -> throw new NoWhenBranchMatchedException();
        };
    }
    public static String readParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        int sdk = Build.VERSION.SDK_INT;
        // The flag set passed to getActivityInfo depends on whether the device runs API 29 or
        // later.
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, sdk >= 29 ? 269222528 : 787072);
        String str = activityInfo.parentActivityName;
        // The manifest parentActivityName attribute wins; the meta-data entry is consulted only
        // when it is absent.
        if (str != null) return str;
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) return null;
        String string = metaData.getString("android.support.PARENT_ACTIVITY");
        if (string == null) return null;
        // A name starting with '.' is relative to the package: ".Main" in package "app.demo"
        // becomes "app.demo.Main". An empty meta-data string throws
        // StringIndexOutOfBoundsException here.
        return string.charAt(0) == '.' ? context.getPackageName() + string : string;
    }

    public static Intent parentActivityIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        // Returns null when the activity has no parent. Any NameNotFoundException from either
        // lookup, including the parent's own, is passed on to the caller.
        String parentName = readParentActivityName(context, componentName);
        if (parentName == null) {
            return null;
        }
        // The parent is assumed to live in the same package as the child component.
        ComponentName parent = new ComponentName(componentName.getPackageName(), parentName);
        // A parent without its own parent is started as a main activity.
        return readParentActivityName(context, parent) == null ? Intent.makeMainActivity(parent) : new Intent().setComponent(parent);
    }

    public static final ViewParent parentOf(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        // Falls back to a parent kept in the view's tag.
        Object tag = view.getTag(2131230816);
        return tag instanceof ViewParent ? (ViewParent) tag : null;
    }

    public static final boolean sameInt(int first, int second) {
        return first == second;
    }
    public static void writeString(Parcel parcel, int id, String str) {
        // A null string writes nothing, not even a header, so the field is simply absent from the
        // Parcel.
        if (str == null) {
            return;
        }
        // Header, payload and size patch must stay in this order; finishHeader uses start to
        // locate the placeholder that beginHeader wrote.
        int start = beginHeader(parcel, id);
        parcel.writeString(str);
        finishHeader(parcel, start);
    }
    public static void logDebug(String tag, String format, Object arg) {
        String safeTag = logTag(tag);
        // Level 3 is Log.DEBUG; the format string is only expanded when that level is loggable for
        // the tag, so the work is avoided otherwise.
        if (Log.isLoggable(safeTag, 3)) {
            Log.d(safeTag, String.format(format, arg));
        }
    }
    public static void logError(String tag, String message, Exception e) {
        String safeTag = logTag(tag);
        // Level 6 is Log.ERROR.
        if (Log.isLoggable(safeTag, 6)) {
            Log.e(safeTag, message, e);
        }
    }
    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, start);
    }
    /**
     * Elements are cast to Parcelable, so a list holding anything else throws ClassCastException
     * partway through, after the header and count are already written.
     */
    public static void writeParcelableList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        int size = list.size();
        // The element count comes first, followed by one entry per element.
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                // A null element is written as a single 0 int with no payload.
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                // Writes 1 as a placeholder, writes the element, then seeks back and overwrites
                // the placeholder with the element's byte length before seeking forward again. A
                // 24-byte element ends up prefixed by 24. Unlike writeParcelableArray, elements
                // are always written with flags 0.
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishHeader(parcel, start);
    }
    public static void writeParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                // Same per-element framing as writeParcelableList, but each element receives the
                // caller's flags.
                parcelable.writeToParcel(parcel, flags);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishHeader(parcel, start);
    }
    // Writes a field header with a size placeholder and returns where the payload starts.
    public static int beginHeader(Parcel parcel, int id) {
        // The tag's upper 16 bits are all ones and id fills the lower half, whereas writeShortPair
        // stores a size there; here the real size lives in the next int. id must fit in 16 bits or
        // it would overlap the marker.
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
    public static void writeBinder(Parcel parcel, int id, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int start = beginHeader(parcel, id);
        parcel.writeStrongBinder(iBinder);
        finishHeader(parcel, start);
    }
    /**
     * Packs id into the low 16 bits and size into the high 16 bits of one int: id 3 with size 8
     * gives 524291. Both must fit in 16 bits or their bits overlap.
     */
    public static void writeShortPair(Parcel parcel, int id, int size) {
        parcel.writeInt(id | (size << 16));
    }
    // Fills in the size placeholder written by beginHeader.
    public static void finishHeader(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        // The placeholder is the 4-byte int just before start. With the header at 100 to 107,
        // start is 108; if the payload ends at 140, 32 is written at 104 and the position is
        // restored to 140 so later writes continue after the payload.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }
    public static final void hostComposition(kotlin.jvm.functions.Function0 content, Q0.u_2 owner, androidx.compose.runtime.internal.ComposableLambdaImpl body, androidx.compose.runtime.Composer composer, int changedFlags) {
        // Every path reaches the matching endRestartGroup below, which the composer needs for
        // group balance.
        composer.startRestartGroup(-2032877254);
        int stampedFlags = changedFlags;
        if ((changedFlags & 6) == 0) {
            // Each parameter owns a 3-bit slot in the flags. When the caller left a slot at zero,
            // 4 is stamped if the argument changed and 2 if it did not.
            stampedFlags |= composer.changedInstance(content) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            stampedFlags |= composer.changed(owner) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            stampedFlags |= composer.changedInstance(body) ? 256 : 128;
        }
        // 146 is 2|16|128, the unchanged marker of all three parameters. The body is skipped only
        // when exactly those bits are set, with bit 1 clear, and composer.getSkipping() is true.
        boolean needsComposition = (stampedFlags & 147) != 146 || !composer.getSkipping();
        if (needsComposition) {
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
            N0.b_2 density = (N0.b_2) composer.consume(f0_2.f);
            N0.k_2 layoutDirection = (N0.k_2) composer.consume(f0_2.l);
            androidx.compose.runtime.CompositionContext compositionContext = I.d_2.M(composer);
            State recompose = I.d_2.N(body, composer);
            UUID hostId = (UUID) Y1.a_2.F(new Object[0], null, Q0.f_2.e, composer, 3072, 6);
            // Uses the non-short-circuit | so both changed() calls run on every pass, keeping the
            // composer's slot reads in the same order each time; the same pattern is used at the
            // other combined checks below.
            boolean viewChanged = composer.changed(view) | composer.changed(density);
            Object hostCell = composer.rememberedValue();
            Object empty = I.l_2.a;
            // The host is rebuilt only on the first composition or when the view or density
            // changes; otherwise the remembered host is reused.
            if (viewChanged || hostCell == empty) {
                Q0.x_2 host = new Q0.x_2(content, owner, view, layoutDirection, density, hostId);
                hostCell = host;
                Q0.e_2 bodyContent = new Q0.e_2(recompose, 1);
                androidx.compose.runtime.internal.ComposableLambdaImpl g = new androidx.compose.runtime.internal.ComposableLambdaImpl(488261145, true, bodyContent);
                Q0.t_2 slotTable = host.j;
                // The parent composition context is set before the check below, which then throws
                // only when neither a parent nor window attachment is available.
                slotTable.setParentCompositionContext(compositionContext);
                slotTable.m.setValue(g);
                slotTable.o = true;
                if (slotTable.g == null && !slotTable.isAttachedToWindow()) {
                    throw new IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.");
                }
                slotTable.c();
                composer.updateRememberedValue(hostCell);
            }
            Q0.x_2 host = (Q0.x_2) hostCell;
            boolean hostChanged = composer.changedInstance(host);
            Object dispose = composer.rememberedValue();
            // The dispose callback is rebuilt whenever the host instance changes, so it always
            // refers to the current host.
            if (hostChanged || dispose == empty) {
                dispose = new Q0.b_2(host, 0);
                composer.updateRememberedValue(dispose);
            }
            I.d_2.c(host, (kotlin.jvm.functions.Function1) dispose, composer);
            // Bits 14 equal to 4 mean content was stamped as changed, and bits 112 equal to 32
            // mean owner changed; either, a new host, or a layout direction change rebuilds the
            // update callback.
            boolean applyUi = composer.changedInstance(host) | (stampedFlags & 14) == 4 | (stampedFlags & 112) == 32 | composer.changed(layoutDirection);
            Object applyUi2 = composer.rememberedValue();
            if (applyUi || applyUi2 == empty) {
                applyUi2 = new Q0.c_2(host, content, owner, layoutDirection, 0);
                composer.updateRememberedValue(applyUi2);
            }
            I.d_2.g((kotlin.jvm.functions.Function0) applyUi2, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the caller's original changedFlags, not the stamped ones,
            // so a restart re-evaluates every parameter.
            C.a_2 block = new C.a_2(content, owner, body, changedFlags, 3);
            scope.d = block;
        }
    }
    public static final void renderStateContent(StateHolder holder, kotlin.jvm.functions.Function0 render, Modifier modifier, A.w_2 stateBinding, androidx.compose.runtime.Composer composer, int changedFlags) {
        composer.startRestartGroup(645832757);
        int stampedFlags = changedFlags;
        if ((changedFlags & 6) == 0) {
            stampedFlags |= composer.changed(holder) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            stampedFlags |= composer.changedInstance(render) ? 32 : 16;
        }
        // The modifier slot is forced to 384, so it never triggers recomposition; on the composing
        // path Modifier.Companion is used in place of the passed modifier.
        stampedFlags |= 384;
        if ((changedFlags & 3072) == 0) {
            stampedFlags |= composer.changedInstance(stateBinding) ? 2048 : 1024;
        }
        Modifier usedModifier;
        // 1171 is 1|2|16|128|1024 and 1170 the same without bit 1, so the body is skipped only
        // when holder, render and stateBinding are all stamped unchanged and the composer is
        // skipping.
        boolean bindState = (stampedFlags & 1171) != 1170 || !composer.getSkipping();
        if (bindState) {
            androidx.compose.ui.Modifier.Companion defaultModifier = androidx.compose.ui.Modifier.Companion;
            VpnConnector render2 = (VpnConnector) holder.state.getValue();
            // Until the state is a LoadedState nothing is drawn: the group is closed early with a
            // restart block whose last argument is 0, so the function reruns once the state
            // changes.
            if (!(render2 instanceof LoadedState)) {
                ScopeUpdateScope delegate = composer.endRestartGroup();
                if (delegate != null) {
                    StateContentRestart block = new StateContentRestart(holder, render, defaultModifier, stateBinding, changedFlags, 0);
                    delegate.d = block;
                }
                return;
            }
            boolean changed = composer.changed(render2);
            Object listState = composer.rememberedValue();
            // The list state is rebuilt whenever the loaded state object changes, from its items
            // passed through R3.a_2.Z.
            if (changed || listState == I.l_2.a) {
                listState = new ListState(R3.a_2.Z(((LoadedState) render2).items));
                composer.updateRememberedValue(listState);
            }
            // 8176 keeps bits 4 to 12, the render, modifier and stateBinding slots, which already
            // sit at the positions those arguments take in this call; the holder slot is dropped
            // because the first argument here is the list state.
            ListContent.c((ListState) listState, render, defaultModifier, stateBinding, composer, stampedFlags & 8176);
            usedModifier = defaultModifier;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            StateContentRestart block2 = new StateContentRestart(holder, render, usedModifier, stateBinding, changedFlags, 1);
            scope.d = block2;
        }
    }
    public static final void renderStateContainer(StateHolder holder, kotlin.jvm.functions.Function0 render, A.w_2 stateBinding, Modifier modifier, boolean gesturesEnabled, androidx.compose.runtime.internal.ComposableLambdaImpl overlay, androidx.compose.runtime.Composer composer, int changedFlags) {
        composer.startRestartGroup(-84584070);
        int stampedFlags = changedFlags;
        if ((changedFlags & 6) == 0) {
            stampedFlags |= composer.changed(holder) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            stampedFlags |= composer.changedInstance(render) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            stampedFlags |= composer.changedInstance(stateBinding) ? 256 : 128;
        }
        // The modifier slot is forced to 3072 and, as in renderStateContent, the composing path
        // uses Modifier.Companion; the passed modifier only reaches the restart block on the skip
        // path.
        stampedFlags |= 3072;
        if ((changedFlags & 24576) == 0) {
            stampedFlags |= composer.changed(gesturesEnabled) ? 16384 : 8192;
        }
        if ((changedFlags & 196608) == 0) {
            stampedFlags |= composer.changedInstance(overlay) ? 131072 : 65536;
        }
        Modifier usedModifier;
        // 74899 covers bit 1 plus the unchanged bits of holder, render, stateBinding, modifier,
        // gesturesEnabled and overlay; the body is skipped only when all of those are stamped
        // unchanged and the composer is skipping.
        boolean drawContainer = (stampedFlags & 74899) != 74898 || !composer.getSkipping();
        if (drawContainer) {
            androidx.compose.ui.Modifier.Companion defaultModifier = androidx.compose.ui.Modifier.Companion;
            // The gesture handler is attached under GestureKey.INSTANCE only when gesturesEnabled
            // is true.
            Modifier boxModifier = gesturesEnabled ? m0.w_2.a(defaultModifier, GestureKey.INSTANCE, new GestureHandler(holder, null)) : defaultModifier;
            G_2 layoutPolicy = r.o_2.e(U.b_2.d, true);
            int compositeKeyBeforeMeasure = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier elementModifier = U.a_2.d(composer, boxModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = s0.i_2.b;
            composer.startReusableNode();
            // A node is created on the first composition and reused on later ones; endNode below
            // closes it after both children have been emitted.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            I.d_2.R(composer, s0.i_2.e, layoutPolicy);
            I.d_2.R(composer, s0.i_2.d, compositionLocals);
            Function2 update = s0.i_2.f;
            // The compound key is written again only when inserting or when the remembered key
            // differs from the current one.
            if (composer.getInserting() || !k_2.a(composer.rememberedValue(), compositeKeyBeforeMeasure)) {
                B.j_2.s(compositeKeyBeforeMeasure, composer, compositeKeyBeforeMeasure, update);
            }
            I.d_2.R(composer, s0.i_2.c, elementModifier);
            // Shifting by 15 and masking with 14 moves overlay's slot (bits 16 to 18) down to the
            // first slot; unchanged 65536 becomes 2.
            overlay.invoke(composer, (stampedFlags >> 15) & 14);
            // Keeps the holder and render slots, and shifts stateBinding's slot up by 3 to the
            // fourth position, where renderStateContent expects it; the modifier slot is left
            // empty because that function forces it anyway.
            renderStateContent(holder, render, null, stateBinding, composer, (stampedFlags & 126) | ((stampedFlags << 3) & 7168));
            composer.endNode();
            usedModifier = defaultModifier;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            C_2 block = new C_2(holder, render, stateBinding, usedModifier, gesturesEnabled, overlay, changedFlags);
            scope.d = block;
        }
    }
    public static final void renderSwitch(boolean value, M0.h_2 label, W_2 viewBinding, androidx.compose.runtime.Composer composer, int changedFlags) {
        composer.startRestartGroup(-1344558920);
        int stampedFlags = changedFlags;
        if ((changedFlags & 6) == 0) {
            stampedFlags |= composer.changed(value) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            stampedFlags |= composer.changed(label) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            stampedFlags |= composer.changedInstance(viewBinding) ? 256 : 128;
        }
        // 147 is 1|2|16|128 and 146 the unchanged marks for value, label and viewBinding, as in
        // hostComposition.
        boolean drawSwitch = (stampedFlags & 147) != 146 || !composer.getSkipping();
        if (drawSwitch) {
            // A slot value of 4 means value was stamped as changed, so the tap handler and input
            // route below are rebuilt for the new value.
            int valueFlags = stampedFlags & 14;
            boolean bindView = valueFlags == 4 | composer.changed(viewBinding);
            Object handler = composer.rememberedValue();
            Object empty = I.l_2.a;
            if (bindView || handler == empty) {
                handler = new U_2(viewBinding, value);
                composer.updateRememberedValue(handler);
            }
            Z_2 tapHandler = (Z_2) handler;
            boolean bindInput = composer.changedInstance(viewBinding) | valueFlags == 4;
            Object route = composer.rememberedValue();
            if (bindInput || route == empty) {
                route = new X_2(viewBinding, value);
                composer.updateRememberedValue(route);
            }
            C.n_2 dispatch = (C.n_2) route;
            boolean collapsed = L_2.f(viewBinding.j().b);
            androidx.compose.ui.Modifier.Companion extraModifier = androidx.compose.ui.Modifier.Companion;
            boolean bindView2 = composer.changedInstance(tapHandler);
            Object state = composer.rememberedValue();
            if (bindView2 || state == empty) {
                state = new C.Y_2(tapHandler, null);
                composer.updateRememberedValue(state);
            }
            Modifier modifier = m0.w_2.a(extraModifier, tapHandler, (kotlin.jvm.functions.Function2) state);
            // Shifting left by 3 and masking with 1008 moves value's slot and label's slot up one
            // position each, matching their places as the second and third arguments of this call.
            Y1.a_2.f(dispatch, value, label, collapsed, 0L, modifier, composer, (stampedFlags << 3) & 1008);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            C.g_2 block = new C.g_2(value, label, viewBinding, changedFlags);
            scope.d = block;
        }
    }
    public static final void renderBox(Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.runtime.Composer composer, int changedFlags) {
        composer.startRestartGroup(-1177876616);
        int stampedFlags = changedFlags;
        if ((changedFlags & 6) == 0) {
            stampedFlags |= composer.changed(modifier) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            stampedFlags |= composer.changedInstance(content) ? 32 : 16;
        }
        // 19 is 1|2|16 and 18 the unchanged marks of modifier and content.
        boolean nested = (stampedFlags & 19) != 18 || !composer.getSkipping();
        if (nested) {
            Q0.g_2 layoutPolicy = Q0.g_2.b;
            int compositeKeyBeforeMeasure = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier elementModifier = U.a_2.d(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = s0.i_2.b;
            // Only bits 7 to 9 survive the mask, and they hold content's slot taken from bits 4 to
            // 6. The call below extracts it again, so content receives its own slot in first
            // position: unchanged 16 becomes 2.
            int contentKind = (((((stampedFlags << 3) & 112) | (((stampedFlags >> 3) & 14) | 384)) << 6) & 896) | 6;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            I.d_2.R(composer, s0.i_2.e, layoutPolicy);
            I.d_2.R(composer, s0.i_2.d, compositionLocals);
            Function2 update = s0.i_2.f;
            if (composer.getInserting() || !k_2.a(composer.rememberedValue(), compositeKeyBeforeMeasure)) {
                B.j_2.s(compositeKeyBeforeMeasure, composer, compositeKeyBeforeMeasure, update);
            }
            I.d_2.R(composer, s0.i_2.c, elementModifier);
            content.invoke(composer, (contentKind >> 6) & 14);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            P_2 block = new P_2(modifier, content, changedFlags, 1);
            scope.d = block;
        }
    }
    public static final g_2 textBeforeCursor(A_2 value, int count) {
        g_2 text = value.a_3;
        // The start is floored at 0, so asking for 10 characters before offset 3 returns the span
        // 0 to 3.
        return text.subSequence(Math.max(0, L_2.e(value.b) - count), L_2.e(value.b));
    }
}
