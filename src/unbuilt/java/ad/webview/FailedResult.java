/*
 * OperationResult subtype carrying a failure reason string, with value equality on that reason.
 */
package ad.webview;

import gd.l_2;

public final class FailedResult extends OperationResult {
    public final String reason;

    public FailedResult(String reason) {
        super();
        l_2.f(reason, "reason");
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedResult)) {
            return false;
        }
        FailedResult that = (FailedResult) other;
        // Reasons are compared through l_2.a; an object of any other type, including other
        // OperationResult kinds, is never equal.
        if (!l_2.a(this.reason, that.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the reason, the same field equals compares.
        return reason.hashCode();
    }

    @Override
    public String toString() {
        // A reason of "timeout" prints as Failed(reason=timeout).
        StringBuilder builder = new StringBuilder("Failed(reason=");
        builder.append(this.reason);
        builder.append(')');
        return builder.toString();
    }
}
