/*
 * Dispatches a single static method, a, on caseId, casting e to the type each case needs and
 * returning Unit, a session wrapper or the result of v(). Case 7 runs three ordered passes over
 * tables whose long metadata words and element arrays the code scans directly. The properties pass
 * gathers target nodes into one table, and the event pass reads that table and records matches in
 * a fourth table. The target pass then reads both, after which all four tables are reset and
 * checked. The remaining cases are short: conditional callbacks, two refresh actions on a home
 * view model, a content capture session lookup by API level, and clearing a view's focus.
 */
package app.ipc;

import app.account.ui.ConnectionStateUpdater;
import app.account.ui.HomeUiState;
import app.account.ui.HomeViewModel;
import app.events.server.EventServerConfig;
import app.rpc.unixserver.AcceptLoop;
import app.rpc.unixserver.LocalRpcAcceptor;
import app.rpc.unixserver.LocalServerConfig;
import app.rpc.unixserver.VpnEngine;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.lifecycle.ViewModelKt;

import b.F_2;


import i.B_2;

import java.io.File;

import kotlin.Unit;


/**
 * The cases of RuntimeCleanupTask that belong to Compose internals (focus invalidation, content
 * capture, view focus) and to the older app's home screen, moved here unchanged so that the VPN
 * service's cases compile on their own. Not built.
 */
final class RuntimeCleanupTaskOtherKinds {
    private RuntimeCleanupTaskOtherKinds() {
    }

    /**
     * Any caseId without its own case reaches the default branch, which casts e to t0.r_2, so a
     * mismatched id fails there with ClassCastException unless e has that type.
     */
    static Object a(int caseId, Object e) {
        switch (caseId) {
            case 7: {
                // Case 7 reads its tables from the manager: properties nodes from e, event nodes
                // from d, target nodes from c and changed targets from f. It also reads an object
                // from b that is used once the passes are done.
                Z.e_2 manager = (Z.e_2) e;
                B_2 propertiesNodes = manager.e;
                Object[] propertiesElements = propertiesNodes.b;
                long[] propertiesMetadata = propertiesNodes.a;
                // Metadata is read in groups of eight control bytes per long, and the last group
                // index is length minus 2. A metadata array of length 3 therefore scans groups 0
                // and 1, and a length below 2 skips the scan entirely.
                int propertiesLastGroup = propertiesMetadata.length - 2;
                B_2 targetNodes = manager.c;
                // Collect the focus targets below every invalidated focus properties node.
                if (propertiesLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = propertiesMetadata[group];
                        // -9187201950435737472 is 0x8080808080808080. For each byte, the mask
                        // keeps bit 7 of the control byte only when its bit 0 is clear, so a group
                        // is skipped only when all eight of its bytes have bit 7 set and bit 0
                        // clear.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // For groups before the last, group minus last is negative, its
                            // complement is non-negative and the shift gives 0, so 8 slots are
                            // scanned. In the last group the shift gives 1, so only 7 slots are
                            // scanned and the break below then ends the walk.
                            int slotCount = 8 - (~(group - propertiesLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // Only slots whose control byte is below 128, that is with bit 7
                                // clear, are read. The element index is group times 8 plus slot,
                                // so group 1, slot 2 reads element 10.
                                if ((slots & 0xffL) < 128L) {
                                    androidx.compose.ui.Modifier.Node propertiesNode = (androidx.compose.ui.Modifier.Node) (Z.m_2) propertiesElements[(group << 3) + slot];
                                    androidx.compose.ui.Modifier.Node node = propertiesNode.d;
                                    // An unattached node is skipped entirely. For an attached one,
                                    // the attached check further down reads the same d node again
                                    // and so passes.
                                    if (node.p) {
                                        K.d_2 pending = null;
                                        // The node itself is walked first. Z.t_2 nodes go straight
                                        // into targetNodes, while a DelegatingNode with the 0x400
                                        // bit set in f is replaced by its matching delegates,
                                        // found along its r link and then the i chain.
                                        while (node != null) {
                                            if (node instanceof Z.t_2) {
                                                targetNodes.a((Z.t_2) node);
                                            } else if ((node.f & 0x400) != 0 && node instanceof androidx.compose.ui.node.DelegatingNode) {
                                                androidx.compose.ui.Modifier.Node delegate = ((androidx.compose.ui.node.DelegatingNode) node).r;
                                                int found = 0;
                                                for (; delegate != null; delegate = delegate.i) {
                                                    if ((delegate.f & 0x400) != 0) {
                                                        // A single matching delegate replaces node, and the
                                                        // loop restarts on it without touching pending. From
                                                        // the second match on, node and each further
                                                        // delegate are pushed onto pending and node is
                                                        // nulled, so no node is handled twice.
                                                        if (++found == 1) {
                                                            node = delegate;
                                                        } else {
                                                            if (pending == null) {
                                                                pending = new K.d_2(new androidx.compose.ui.Modifier.Node[16]);
                                                            }
                                                            if (node != null) {
                                                                pending.b(node);
                                                                node = null;
                                                            }
                                                            pending.b(delegate);
                                                        }
                                                    }
                                                }
                                                if (found == 1) {
                                                    continue;
                                                }
                                            }
                                            // After zero or several matches, a Z.t_2, or a node
                                            // without the bit, the next node comes from
                                            // s0.f_2.f(pending), and the loop ends once that
                                            // returns null.
                                            node = s0.f_2.f(pending);
                                        }
                                        androidx.compose.ui.Modifier.Node root = propertiesNode.d;
                                        if (!root.p) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        // The child walk uses an explicit stack, seeded with
                                        // root's i link, or with whatever s0.f_2.b pushes for root
                                        // when i is null. Each round pops the element at index f
                                        // minus 1.
                                        K.d_2 branches = new K.d_2(new androidx.compose.ui.Modifier.Node[16]);
                                        androidx.compose.ui.Modifier.Node firstChild = root.i;
                                        if (firstChild == null) {
                                            s0.f_2.b(branches, root);
                                        } else {
                                            branches.b(firstChild);
                                        }
                                        while (branches.n()) {
                                            androidx.compose.ui.Modifier.Node branch = (androidx.compose.ui.Modifier.Node) branches.p(branches.f - 1);
                                            // A branch whose g field lacks the 0x400 bit is not
                                            // visited itself; it is passed to s0.f_2.b instead,
                                            // and the next round takes whatever is then on the
                                            // stack.
                                            if ((branch.g & 0x400) == 0) {
                                                s0.f_2.b(branches, branch);
                                                continue;
                                            }
                                            // Along the i chain, the first node with the 0x400 bit
                                            // in f is processed like the root above. The break
                                            // then stops the chain, so nodes past that first match
                                            // are not reached from this branch.
                                            for (; branch != null; branch = branch.i) {
                                                if ((branch.f & 0x400) != 0) {
                                                    K.d_2 branchPending = null;
                                                    while (branch != null) {
                                                        if (branch instanceof Z.t_2) {
                                                            targetNodes.a((Z.t_2) branch);
                                                        } else if ((branch.f & 0x400) != 0 && branch instanceof androidx.compose.ui.node.DelegatingNode) {
                                                            androidx.compose.ui.Modifier.Node delegate = ((androidx.compose.ui.node.DelegatingNode) branch).r;
                                                            int found = 0;
                                                            for (; delegate != null; delegate = delegate.i) {
                                                                if ((delegate.f & 0x400) != 0) {
                                                                    if (++found == 1) {
                                                                        branch = delegate;
                                                                    } else {
                                                                        if (branchPending == null) {
                                                                            branchPending = new K.d_2(new androidx.compose.ui.Modifier.Node[16]);
                                                                        }
                                                                        if (branch != null) {
                                                                            branchPending.b(branch);
                                                                            branch = null;
                                                                        }
                                                                        branchPending.b(delegate);
                                                                    }
                                                                }
                                                            }
                                                            if (found == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        branch = s0.f_2.f(branchPending);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // propertiesNodes.b() runs only after its scan, and targetNodes, filled by that
                // scan, stays intact for the event pass that reads it.
                propertiesNodes.b();
                B_2 eventNodes = manager.d;
                Object[] eventElements = eventNodes.b;
                long[] eventMetadata = eventNodes.a;
                int eventLastGroup = eventMetadata.length - 2;
                B_2 changedTargets = manager.f;
                // Recompute the focus state of every invalidated focus event node.
                if (eventLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = eventMetadata[group];
                        // This is the same group and slot scan as the properties pass, run here
                        // over the event table.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - eventLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    Z.c_2 eventNode = (Z.c_2) eventElements[(group << 3) + slot];
                                    androidx.compose.ui.Modifier.Node eventModifierNode = (androidx.compose.ui.Modifier.Node) eventNode;
                                    androidx.compose.ui.Modifier.Node node = eventModifierNode.d;
                                    // An unattached event node is handed Inactive at once, and
                                    // none of its children are walked.
                                    boolean attached = node.p;
                                    Z.s_2 inactive = Z.s_2.Inactive;
                                    if (!attached) {
                                        eventNode.u(inactive);
                                    } else {
                                        // needsUpdate starts true and turns false as soon as any
                                        // target reached passes targetNodes.c. lastTarget holds
                                        // the most recent target, and multipleTargets turns true
                                        // when a second target is reached.
                                        boolean multipleTargets = false;
                                        boolean needsUpdate = true;
                                        Z.t_2 lastTarget = null;
                                        K.d_2 pending = null;
                                        while (node != null) {
                                            if (node instanceof Z.t_2) {
                                                Z.t_2 target = (Z.t_2) node;
                                                if (lastTarget != null) {
                                                    multipleTargets = true;
                                                }
                                                // A matched target goes into changedTargets, so the
                                                // target pass notifies it even when its own state
                                                // comes out unchanged.
                                                if (targetNodes.c(target)) {
                                                    changedTargets.a(target);
                                                    needsUpdate = false;
                                                }
                                                lastTarget = target;
                                            } else if ((node.f & 0x400) != 0 && node instanceof androidx.compose.ui.node.DelegatingNode) {
                                                androidx.compose.ui.Modifier.Node delegate = ((androidx.compose.ui.node.DelegatingNode) node).r;
                                                int found = 0;
                                                for (; delegate != null; delegate = delegate.i) {
                                                    if ((delegate.f & 0x400) != 0) {
                                                        if (++found == 1) {
                                                            node = delegate;
                                                        } else {
                                                            if (pending == null) {
                                                                pending = new K.d_2(new androidx.compose.ui.Modifier.Node[16]);
                                                            }
                                                            if (node != null) {
                                                                pending.b(node);
                                                                node = null;
                                                            }
                                                            pending.b(delegate);
                                                        }
                                                    }
                                                }
                                                if (found == 1) {
                                                    continue;
                                                }
                                            }
                                            node = s0.f_2.f(pending);
                                        }
                                        // This is the same child walk as in the properties pass,
                                        // but each target reached updates lastTarget,
                                        // multipleTargets and needsUpdate instead of being
                                        // collected.
                                        androidx.compose.ui.Modifier.Node root = eventModifierNode.d;
                                        if (!root.p) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        K.d_2 branches = new K.d_2(new androidx.compose.ui.Modifier.Node[16]);
                                        androidx.compose.ui.Modifier.Node firstChild = root.i;
                                        if (firstChild == null) {
                                            s0.f_2.b(branches, root);
                                        } else {
                                            branches.b(firstChild);
                                        }
                                        while (branches.n()) {
                                            androidx.compose.ui.Modifier.Node branch = (androidx.compose.ui.Modifier.Node) branches.p(branches.f - 1);
                                            if ((branch.g & 0x400) == 0) {
                                                s0.f_2.b(branches, branch);
                                            } else {
                                                for (; branch != null; branch = branch.i) {
                                                    if ((branch.f & 0x400) != 0) {
                                                        K.d_2 branchPending = null;
                                                        while (branch != null) {
                                                            if (branch instanceof Z.t_2) {
                                                                Z.t_2 target = (Z.t_2) branch;
                                                                if (lastTarget != null) {
                                                                    multipleTargets = true;
                                                                }
                                                                if (targetNodes.c(target)) {
                                                                    changedTargets.a(target);
                                                                    needsUpdate = false;
                                                                }
                                                                lastTarget = target;
                                                            } else if ((branch.f & 0x400) != 0 && branch instanceof androidx.compose.ui.node.DelegatingNode) {
                                                                androidx.compose.ui.Modifier.Node delegate = ((androidx.compose.ui.node.DelegatingNode) branch).r;
                                                                int found = 0;
                                                                for (; delegate != null; delegate = delegate.i) {
                                                                    if ((delegate.f & 0x400) != 0) {
                                                                        if (++found == 1) {
                                                                            branch = delegate;
                                                                        } else {
                                                                            if (branchPending == null) {
                                                                                branchPending = new K.d_2(new androidx.compose.ui.Modifier.Node[16]);
                                                                            }
                                                                            if (branch != null) {
                                                                                branchPending.b(branch);
                                                                                branch = null;
                                                                            }
                                                                            branchPending.b(delegate);
                                                                        }
                                                                    }
                                                                }
                                                                if (found == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            branch = s0.f_2.f(branchPending);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        if (needsUpdate) {
                                            // The state comes from Z.d_2.o(eventNode) for two or
                                            // more targets, from that target's G0() for exactly
                                            // one, and is Inactive for none. For example, a node
                                            // whose walk reaches a single target copies that
                                            // target's G0() result.
                                            eventNode.u(multipleTargets ? Z.d_2.o(eventNode) : lastTarget != null ? lastTarget.G0() : inactive);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == eventLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // eventNodes.b() comes after the event pass; targetNodes and changedTargets stay
                // as they are because the target pass still reads them.
                eventNodes.b();
                Object[] targetElements = targetNodes.b;
                long[] targetMetadata = targetNodes.a;
                int targetLastGroup = targetMetadata.length - 2;
                // Refresh every invalidated focus target and notify it when its state changed.
                if (targetLastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = targetMetadata[group];
                        // The same scan runs again over targetNodes, in the state the event pass
                        // left it.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - targetLastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    Z.t_2 target = (Z.t_2) targetElements[(group << 3) + slot];
                                    // Detached targets are skipped. For attached ones, G0() is
                                    // read before and after J0(), and Z.d_2.A is called when the
                                    // two differ or when the event pass put the target into
                                    // changedTargets.
                                    if (target.p) {
                                        Z.s_2 previousState = target.G0();
                                        target.J0();
                                        if (previousState != target.G0() || changedTargets.c(target)) {
                                            Z.d_2.A(target);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == targetLastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Both target tables get b() only once every pass is done, and manager.b.a() runs
                // as the last step before the checks.
                targetNodes.b();
                changedTargets.b();
                manager.b.a();
                // Each table must satisfy g() after its b() call. Otherwise M4.c_2.O is called
                // with the message, and the throw null that follows raises a NullPointerException
                // if O returns normally.
                if (!propertiesNodes.g()) {
                    M4.c_2.O("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!eventNodes.g()) {
                    M4.c_2.O("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!targetNodes.g()) {
                    M4.c_2.O("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.ui.focus.b_2 focusChange = (androidx.compose.ui.focus.b_2) e;
                // Case 8 calls focusChange.c.a() only when the state read through f.G0() equals
                // Inactive; any other state does nothing.
                if (focusChange.f.G0() == Z.s_2.Inactive) {
                    focusChange.c.a();
                }
                return Unit.INSTANCE;
            }
            // Cases 9 and 10 both call e() on an F_2 and return Unit; only their ids differ.
            case 9:
                ((F_2) e).e();
                return Unit.INSTANCE;
            case 10:
                ((F_2) e).e();
                return Unit.INSTANCE;
            case 25: {
                // Case 25 starts a refresh only when the UI state is not loading and there is no
                // refresh job or the existing one is no longer active. Repeated calls while a
                // refresh is running therefore start nothing new.
                HomeViewModel viewModel = (HomeViewModel) e;
                if (!((HomeUiState) viewModel.uiState.getValue()).isLoading) {
                    kotlinx.coroutines.Job job = viewModel.refreshJob;
                    if (job == null || !job.isActive()) {
                        // The ConnectionStateUpdater is launched in the view model's
                        // viewModelScope, so its lifetime follows that scope.
                        a4.w_2.u(ViewModelKt.getViewModelScope(viewModel), null, null, new ConnectionStateUpdater(viewModel, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 26:
                ((HomeViewModel) e).retry();
                return Unit.INSTANCE;
            case 27: {
                View view = (View) e;
                // Case 27 calls w0.g_2.a(view, 1) only from API 30 and looks up a content capture
                // session only from API 29. Below 29, or when the lookup gives null, the case
                // returns null instead of a wrapper.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 30) {
                    w0.g_2.a(view, 1);
                }
                w0.d_2 captureSession = null;
                if (sdk >= 29) {
                    ContentCaptureSession session = w0.f_2.a(view);
                    if (session != null) {
                        captureSession = new w0.d_2(session, view);
                    }
                }
                return captureSession;
            }
            case 28: {
                t0.r_2 view = (t0.r_2) e;
                // clearFocus is called only for a view that is focused or contains focus; any
                // other view is left alone.
                if (view.isFocused() || view.hasFocus()) {
                    view.clearFocus();
                }
                return Unit.INSTANCE;
            }
            default:
                // The default returns the result of v() directly, which may be any object, instead
                // of Unit.
                return ((t0.r_2) e).v();
        }
    }
}
