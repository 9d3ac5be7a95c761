/*
 * Connects Android view translation (API 31 and later) to the nodes a TranslationHost exposes
 * through currentNodes(). createTranslationRequests turns each virtual id's node text into a
 * ViewTranslationRequest for the consumer. handleTranslationResponses applies the returned texts
 * back to those nodes on the main thread, posting a TranslationResponseTask when called from
 * another thread.
 */
package app.translation;

import B0.g_2;

import C0.k_2;

import P3.Intrinsics;

import android.os.Build;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import app.tasks.TranslationResponseTask;

import java.util.List;
import java.util.function.Consumer;

import t0.I0_2;

import z0.h_2;
import z0.m_2;
import z0.p_2;
import z0.s_2;

public final class ViewTranslationUtils {
    public static final ViewTranslationUtils INSTANCE = new ViewTranslationUtils();

    /**
     * An entry is skipped when its response, value, text, node entry, node or action handler is
     * missing. The long key is narrowed to int for the node lookup, matching the cast in
     * createTranslationRequests.
     */
    public static void applyTranslationResponses(TranslationHost translationHost, LongSparseArray longSparseArray) {
        for (int i3 = 0; i3 < longSparseArray.size(); i3++) {
            long keyAt = longSparseArray.keyAt(i3);
            ViewTranslationResponse response = (ViewTranslationResponse) longSparseArray.get(keyAt);
            if (response == null) {
                continue;
            }
            TranslationResponseValue value = k_2.h(response);
            if (value == null) {
                continue;
            }
            CharSequence text = value.getText();
            if (text == null) {
                continue;
            }
            I0_2 entry = (I0_2) translationHost.currentNodes().e((int) keyAt);
            if (entry != null) {
                m_2 nodeInfo = entry.a;
                if (nodeInfo != null) {
                    s_2 key = h_2.j;
                    // Reads the value stored under key h_2.j in the node's map; a node without it
                    // gets no update.
                    Object found = nodeInfo.d.d.get(key);
                    if (found == null) {
                        found = null;
                    }
                    z0.a_2 action = (z0.a_2) found;
                    if (action != null) {
                        O3.c_2 handler = (O3.c_2) action.b;
                        if (handler != null) {
                            Boolean handled = (Boolean) handler.invoke(new g_2(text.toString(), null, 6));
                        }
                    }
                }
            }
        }
    }

    public final void createTranslationRequests(TranslationHost translationHost, long[] virtualIds, int[] supportedFormats,
            Consumer<ViewTranslationRequest> consumer) {
        String join;
        // At most one request per id. An id with no entry, no node or no list under p_2.u produces
        // none, so the consumer may get fewer requests than ids.
        for (long id : virtualIds) {
            I0_2 entry = (I0_2) translationHost.currentNodes().e((int) id);
            if (entry != null) {
                m_2 nodeInfo = entry.a;
                if (nodeInfo != null) {
                    k_2.m();
                    ViewTranslationRequest.Builder translationRequestBuilder = k_2.i(translationHost.view.getAutofillId(), nodeInfo.g);
                    s_2 key = p_2.u;
                    Object found = nodeInfo.d.d.get(key);
                    if (found == null) {
                        found = null;
                    }
                    List list = (List) found;
                    // The list's entries are joined with a newline into one text value, so a node
                    // with several parts is sent as a single string.
                    if (list != null && (join = a.a_2.o("\n", list)) != null) {
                        k_2.u(translationRequestBuilder, TranslationRequestValue.forText(new g_2(join, null, 6)));
                        consumer.accept(translationRequestBuilder.build());
                    }
                }
            }
        }
    }

    public final void handleTranslationResponses(TranslationHost translationHost,
            LongSparseArray<ViewTranslationResponse> longSparseArray) {
        // Below API 31 the translation classes are absent, so the call returns without applying
        // anything.
        if (Build.VERSION.SDK_INT < 31) {
            return;
        }
        // Responses change view state, so they are applied directly only on the main thread; from
        // any other thread they are posted to the view and run there later.
        if (Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            applyTranslationResponses(translationHost, longSparseArray);
        } else {
            translationHost.view.post(new TranslationResponseTask(translationHost, 1, longSparseArray));
        }
    }
}
