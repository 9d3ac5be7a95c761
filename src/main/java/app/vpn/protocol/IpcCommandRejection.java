/*
 * Describes an IPC command rejection: a kind, an optional numeric code, message and rpcKind, and a
 * retryable flag. Rejected carries it as its optional detail. equals checks the fields in
 * constructor order, stopping at the first difference, and hashCode folds them in the same order.
 */
package app.vpn.protocol;

import kotlin.jvm.internal.Intrinsics;

public final class IpcCommandRejection {
    public final IpcRejectionKind kind;
    public final String message;
    public final String rpcKind;
    public final boolean retryable;
    /**
     * Boxed so that an absent code can be null; equals compares it through Intrinsics.areEqual,
     * which treats two nulls as equal, and hashCode counts null as 0.
     */
    public final Integer code;

    public IpcCommandRejection(IpcRejectionKind kind, Integer code, String message, String rpcKind, boolean retryable) {
        this.kind = kind;
        this.code = code;
        this.message = message;
        this.rpcKind = rpcKind;
        this.retryable = retryable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IpcCommandRejection)) {
            return false;
        }
        IpcCommandRejection ipcCommandRejection = (IpcCommandRejection) obj;
        if (this.kind != ipcCommandRejection.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, ipcCommandRejection.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ipcCommandRejection.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rpcKind, ipcCommandRejection.rpcKind)) {
            return false;
        }
        return this.retryable == ipcCommandRejection.retryable;
    }

    @Override
    public final int hashCode() {
        int kindHash = this.kind.hashCode() * 31;
        Integer code = this.code;
        int codeHash = (kindHash + (code == null ? 0 : code.hashCode())) * 31;
        String message = this.message;
        int messageHash = (codeHash + (message == null ? 0 : message.hashCode())) * 31;
        String rpcKind = this.rpcKind;
        // Each nullable field contributes 0 when null, and the retryable flag's hash is added last
        // without another multiply by 31.
        return Boolean.hashCode(this.retryable) + ((messageHash + (rpcKind != null ? rpcKind.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "IpcCommandRejection(kind=" + this.kind + ", code=" + this.code + ", message=" + this.message + ", rpcKind=" + this.rpcKind + ", retryable=" + this.retryable + ")";
    }
}
