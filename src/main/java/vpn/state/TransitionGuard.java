/*
 * Decides whether a candidate VPN state may replace the current one by running the admission rules
 * in list order and taking the first rule that returns a decision. Each rule reads group and rank
 * values from a VpnStateUpdateAdmissionContext built from the two states; the rejection texts call
 * the group v and the rank ts. A rejection is logged at debug level through a kind-0
 * DeferredAction bound to the session manager and tag, and the Boolean result reports acceptance.
 */
package vpn.state;

import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;
import app.tunnel.util.NetworkUtils;

import kotlin.jvm.internal.Intrinsics;
import app.vpn.control.VpnSessionManager;
import app.vpn.protocol.Connected;
import app.vpn.protocol.Disconnected;
import app.vpn.protocol.ServiceUnavailable;
import app.vpn.protocol.VpnState3;
import functions.BinaryFunction;

import java.util.Iterator;

public final class TransitionGuard implements BinaryFunction {
    /**
     * Session manager whose logger and scope tag the rejection log line uses.
     */
    public final VpnSessionManager context;
    /**
     * Source label, printed after "Rejected update from" in the log line.
     */
    public final String tag;
    public TransitionGuard(VpnSessionManager context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final Object apply2(Object currentArg, Object candidateArg) {
        VpnState3 current = (VpnState3) currentArg;
        VpnState3 candidate = (VpnState3) candidateArg;
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        VpnSessionManager manager = this.context;
        Object state = manager.state;
        String tag = this.tag;
        // Built before any rule runs but invoked only on rejection; it logs the candidate's and
        // current state's class names with the reason.
        DeferredAction deferredAction = new DeferredAction(manager, tag, candidate, current, 0);
        VpnStateUpdateAdmissionContext admissionContext = new VpnStateUpdateAdmissionContext(current, candidate);
        Iterator it = AdmissionRules.rules.iterator();
        AdmissionDecision decision;
        // Rules are checked in order; the first one that returns a decision wins.
        while (true) {
            if (!it.hasNext()) {
                // Reached only if no rule decides; with the current list rule 5 always decides, so
                // this acceptance is a fallback.
                decision = new AdmissionDecision(null, true);
                break;
            }
            int ruleId = ((RuleId) it.next()).ruleId;
            switch (ruleId) {
                case 0:
                    // Rule 0: anything may replace a Disconnected state, before any group or rank
                    // check.
                    decision = admissionContext.current instanceof Disconnected ? new AdmissionDecision(null, true) : null;
                    break;
                case 1:
                    // Rule 1: a Connected candidate with group 0 is refused, whatever the current
                    // state.
                    decision = ((admissionContext.newState instanceof Connected) && admissionContext.newGroup == 0) ? new AdmissionDecision("Connected(v=0) rejected: zombie indicator from stale TUN state", false) : null;
                    break;
                // Rule 2 applies only to a positive candidate group over a positive current group:
                // a higher group wins, while an equal or lower one wins only if its rank is not
                // lower and the display state or Connected sessionId differs. Example: group 3
                // rank 120 over group 3 rank 100, both Connected with one sessionId, is rejected
                // as "v=3 not newer than v=3".
                case 2: {
                    long newVersion = admissionContext.newGroup;
                    if (newVersion > 0) {
                        long currentVersion = admissionContext.currentGroup;
                        if (currentVersion <= 0) {
                            decision = null;
                        } else if (newVersion > currentVersion) {
                            decision = new AdmissionDecision(null, true);
                        } else {
                            boolean stateChanged = false;
                            if (admissionContext.newRank >= admissionContext.currentRank) {
                                ConnectionState oldGroup = NetworkUtils.toDisplayState(admissionContext.current);
                                ConnectionState groupOf = NetworkUtils.toDisplayState(admissionContext.newState);
                                VpnState3 currentState = admissionContext.current;
                                VpnState3 newState = admissionContext.newState;
                                boolean groupChanged = groupOf != oldGroup;
                                boolean sessionChanged;
                                if (!(currentState instanceof Connected) || !(newState instanceof Connected)) {
                                    sessionChanged = false;
                                } else {
                                    Connected connected = (Connected) currentState;
                                    Connected connected2 = (Connected) newState;
                                    sessionChanged = !Intrinsics.areEqual(connected.sessionId, connected2.sessionId);
                                }
                                stateChanged = groupChanged || sessionChanged;
                            }
                            if (stateChanged) {
                                decision = new AdmissionDecision(null, true);
                            } else {
                                decision = new AdmissionDecision("v=" + newVersion + " not newer than v=" + currentVersion, false);
                            }
                        }
                    } else {
                        decision = null;
                    }
                    break;
                }
                case 3:
                    // Rule 3: a positive candidate group replaces a current group of exactly 0; a
                    // negative current group falls through.
                    decision = (admissionContext.newGroup <= 0 || admissionContext.currentGroup != 0) ? null : new AdmissionDecision(null, true);
                    break;
                // Rule 4 decides only for a group-0 candidate over a positive current group.
                case 4: {
                    long newVersion = admissionContext.newGroup;
                    if (newVersion == 0) {
                        long currentVersion = admissionContext.currentGroup;
                        if (currentVersion <= 0) {
                            decision = null;
                        } else if (admissionContext.newState instanceof ServiceUnavailable) {
                            long newTs = admissionContext.newRank;
                            long currentTs = admissionContext.currentRank;
                            // ServiceUnavailable gets 500 of slack on rank: with current rank
                            // 1000, rank 600 is accepted and 400 rejected.
                            if (newTs >= currentTs - 500) {
                                decision = new AdmissionDecision(null, true);
                            } else {
                                decision = new AdmissionDecision("ServiceUnavailable ts=" + newTs + " too old vs IPC ts=" + currentTs, false);
                            }
                        } else if (admissionContext.newRank < admissionContext.currentRank || NetworkUtils.toDisplayState(admissionContext.current) == NetworkUtils.toDisplayState(admissionContext.newState)) {
                            // Any other group-0 state needs a rank not lower than the current one
                            // and a different display state.
                            decision = new AdmissionDecision("v=0 cannot override v=" + currentVersion + " (no state change / older ts)", false);
                        } else {
                            decision = new AdmissionDecision(null, true);
                        }
                    } else {decision = null;}
                    break;
                }
                // Rule 5 always decides: a lower rank is rejected and an equal or higher one
                // accepted, so the loop never runs past it.
                default: {
                    long newTs = admissionContext.newRank;
                    long currentTs = admissionContext.currentRank;
                    if (newTs < currentTs) {
                        decision = new AdmissionDecision("ts=" + newTs + " older than ts=" + currentTs, false);
                     }
                    else {decision = new AdmissionDecision(null, true);}
                    break;
                }
            }
            if (decision != null) break;
        }
        if (!decision.accepted) {
            String reason = decision.rejectionReason;
            // Every rejecting rule above supplies text, so with these rules this throw is not
            // reached.
            if (reason == null) {
                throw new IllegalStateException("Required value was null.");
            }
            deferredAction.invoke(reason);
        }
        // Boxed to Boolean as the BinaryFunction result.
        return decision.accepted;
    }
}
