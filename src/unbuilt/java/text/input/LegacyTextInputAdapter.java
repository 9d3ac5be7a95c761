/*
 * Drives a platform text input session for a text field node: it launches an input job in the
 * node's coroutine scope, shows or hides the keyboard through a controller looked up from the
 * node, and pushes value, selection and layout changes into the session. The session holds weak
 * connection references, a cursor-anchor object with its own lock, and the input method used to
 * notify the platform. detachModifierNode must be handed the node currently stored.
 */
package text.input;

import app.coroutine.c0_2;
import app.coroutine.p0_2;
import app.coroutine.s1_2;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;

import text.input.r_2;
import text.input.s_2;
import text.input.t_2;
import text.input.w_2;
import text.input.y_2;

import f2.f0;
import f2.h0_2;

import java.lang.ref.WeakReference;

import qd.j1_2;
import qd.q1_2;

import td.o0_2;
import td.v0_2;
import td.w0_2;

import x1.e1_2;
import x1.f1_2;
import x1.h2_2;

public final class LegacyTextInputAdapter implements l2.t_2 {
    /**
     * Null before attachment and after detachModifierNode; then startInputJob, c() and g() do
     * nothing.
     */
    public s_2 modifierNode;
    /**
     * Replaced on every startInputJob that finds a node, with null when that node is not attached.
     */
    public q1_2 inputJob;
    public w_2 session;
    public v0_2 eventFlow;

    /**
     * Stores the rectangle on the session with each edge converted to int; only when no connection
     * references are registered does it also request that rectangle on screen.
     */
    @Override
    public final void a(d1.d_2 rect) {
        w_2 session = this.session;
        if (session != null) {
            session.l = new Rect(id.a_2.F(rect.a), id.a_2.F(rect.b), id.a_2.F(rect.c), id.a_2.F(rect.d));
            if (session.j.isEmpty()) {
                Rect focusedRect = session.l;
                if (focusedRect != null) {
                    session.a.requestRectangleOnScreen(new Rect(focusedRect));
                }
            }
        }
    }

    @Override
    public final void b() {
        startInputJob(null);
    }

    /**
     * Does nothing without a node or when the lookup returns no controller; otherwise it calls b()
     * on the controller, where g() calls a().
     */
    @Override
    public final void c() {
        s_2 modifierNode = this.modifierNode;
        if (modifierNode != null) {
            h2_2 keyboardController = (h2_2) w1.f_2.i(modifierNode, e1_2.n);
            if (keyboardController != null) {
                ((f1_2) keyboardController).b();
            }
        }
    }

    /**
     * Calls the job with null and clears the field; getOrCreateFlow may create the flow here only
     * to call e() on it.
     */
    @Override
    public final void d() {
        j1_2 job = this.inputJob;
        if (job != null) {
            job.a(null);
        }
        this.inputJob = null;
        o0_2 flow = getOrCreateFlow();
        if (flow != null) {
            ((v0_2) flow).e();
        }
    }

    @Override
    public final void e(l2.y_2 value, l2.l_2 imeOptions, a0.j_2 onEditCommand, c0_2 onImeAction) {
        startInputJob(new s1_2(value, this, imeOptions, onEditCommand, onImeAction));
    }

    @Override
    public final void f(l2.y_2 oldValue, l2.y_2 newValue) {
        w_2 session = this.session;
        if (session != null) {
            // Compares against the session's previous value, not oldValue: selectionChanged stays
            // true unless both selection and composition match it.
            boolean selectionChanged = true;
            if (h0_2.a(session.h.b, newValue.b)) {
                if (gd.l_2.a(session.h.c, newValue.c)) {
                    selectionChanged = false;
                }
            }
            // The new value reaches the session and every live connection before any notification
            // is sent.
            session.h = newValue;
            int size = session.j.size();
            for (int i = 0; i < size; i++) {
                y_2 connection = (y_2) ((WeakReference) session.j.get(i)).get();
                if (connection != null) {
                    connection.g = newValue;
                }
            }
            t_2 cursorAnchor = session.m;
            // Stale layout data is dropped under the cursor-anchor lock; h() supplies fresh data
            // later.
            synchronized (cursorAnchor.c) {
                cursorAnchor.j = null;
                cursorAnchor.l = null;
                cursorAnchor.k = null;
                cursorAnchor.m = null;
                cursorAnchor.n = null;
            }
            // When this check on oldValue and newValue passes, only a selection update may go out,
            // and only if selectionChanged.
            if (gd.l_2.a(oldValue, newValue)) {
                if (selectionChanged) {
                    r_2 inputMethod = session.b;
                    int selectionStart = h0_2.e(newValue.b);
                    int selectionEnd = h0_2.d(newValue.b);
                    h0_2 composition = session.h.c;
                    // With selectionStart 3, selectionEnd 7 and no composition, the call gets 3,
                    // 7, -1, -1.
                    int compositionStart = composition != null ? h0_2.e(composition.a_3) : -1;
                    h0_2 composition2 = session.h.c;
                    int compositionEnd = composition2 != null ? h0_2.d(composition2.a_3) : -1;
                    inputMethod.m().updateSelection((View) inputMethod.u, selectionStart, selectionEnd, compositionStart, compositionEnd);
                    return;
                }
                return;
            }
            // A null oldValue skips the restart; restart happens when the a_3.t fields differ, or
            // when selections match but compositions differ, and the platform then rereads the
            // whole state.
            if (oldValue != null && (!gd.l_2.a(oldValue.a_3.t, newValue.a_3.t) || (h0_2.a(oldValue.b, newValue.b) && !gd.l_2.a(oldValue.c, newValue.c)))) {
                r_2 inputMethod = session.b;
                inputMethod.m().restartInput((View) inputMethod.u);
                return;
            } else {
                int size2 = session.j.size();
                for (int i = 0; i < size2; i++) {
                    y_2 connection = (y_2) ((WeakReference) session.j.get(i)).get();
                    if (connection != null) {
                        l2.y_2 current = session.h;
                        r_2 inputMethod = session.b;
                        // Only connections with k set are updated; the extracted text is sent
                        // under token h only when i is also set.
                        if (connection.k) {
                            connection.g = current;
                            if (connection.i) {
                                int token = connection.h;
                                ExtractedText result = nb.d_2.d(current);
                                inputMethod.m().updateExtractedText((View) inputMethod.u, token, result);
                            }
                            h0_2 composition = current.c;
                            inputMethod.m().updateSelection((View) inputMethod.u, h0_2.e(current.b), h0_2.d(current.b), composition != null ? h0_2.e(composition.a_3) : -1, composition != null ? h0_2.d(composition.a_3) : -1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void g() {
        s_2 modifierNode = this.modifierNode;
        if (modifierNode != null) {
            h2_2 keyboardController = (h2_2) w1.f_2.i(modifierNode, e1_2.n);
            if (keyboardController != null) {
                ((f1_2) keyboardController).a();
            }
        }
    }

    /**
     * Stores the new layout inputs under the lock and calls a() at once when e or d is set.
     */
    @Override
    public final void h(l2.y_2 value, l2.r_2 offsetMapping, f0 layoutResult, a0.b_2 textFieldState, d1.d_2 innerBounds, d1.d_2 decorationBounds) {
        w_2 session = this.session;
        if (session != null) {
            t_2 cursorAnchor = session.m;
            synchronized (cursorAnchor.c) {
                cursorAnchor.j = value;
                cursorAnchor.l = offsetMapping;
                cursorAnchor.k = layoutResult;
                cursorAnchor.m = innerBounds;
                cursorAnchor.n = decorationBounds;
                if (cursorAnchor.e || cursorAnchor.d) {
                    cursorAnchor.a();
                }
            }
            return;
        }
    }

    /**
     * A flow is created with 1, 0 and DROP_LATEST and cached only while b0.d_2.a is true;
     * otherwise null is returned and later calls try again.
     */
    public final o0_2 getOrCreateFlow() {
        v0_2 existing = this.eventFlow;
        if (existing != null) {
            return existing;
        }
        if (!b0.d_2.a) {
            return null;
        }
        v0_2 created = w0_2.b(1, 0, sd.a_2.DROP_LATEST, 2);
        this.eventFlow = created;
        return created;
    }

    public final void startInputJob(s1_2 request) {
        x0.n_2 node = this.modifierNode;
        if (node == null) {
            return;
        }
        // Left null when the node is not attached, which also clears inputJob.
        q1_2 job = null;
        b4.v_2 block = new b4.v_2(request, this, node, null, 3);
        // A job is only launched while the node is attached.
        if (node.F) {
            qd.y_2 scope = node.s0();
            qd.z_2 start = qd.z_2.DEFAULT;
            job = qd.a0_2.x(scope, null, new p0_2(node, block, null, 7), 1);
        }
        this.inputJob = job;
    }

    public final void detachModifierNode(s_2 node) {
        // Any mismatch throws, including a null stored node; only the stored node clears the
        // field.
        if (this.modifierNode != node) {
            throw new IllegalStateException(("Expected textInputModifierNode to be " + node + " but was " + this.modifierNode).toString());
        }
        this.modifierNode = null;
    }
}
