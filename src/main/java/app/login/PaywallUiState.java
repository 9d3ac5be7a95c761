/*
 * An immutable value for the paywall's account status: whether the account is being prepared,
 * whether it is ready, and an optional error message. equals and hashCode both use all three
 * fields. Two instances holding the same values therefore compare equal.
 */
package app.login;

import gd.l_2;

import app.ads2.m_2;

public final class PaywallUiState {
    public final boolean preparingAccount;
    public final boolean accountReady;
    public final String error;

    /**
     * Bit 0 of i forces preparingAccount to true, overriding z. accountReady is true only when bit
     * 1 is clear, and error is always null. With i = 7, as PaywallViewModel passes, the result is
     * preparing true, ready false and error null.
     */
    public PaywallUiState(boolean z, int i) {
        this(null, (i & 1) != 0 ? true : z, (i & 2) == 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaywallUiState)) {
            return false;
        }
        PaywallUiState other = (PaywallUiState) obj;
        // The booleans are compared first. The error string is checked last, through l_2.a.
        if (this.preparingAccount != other.preparingAccount) {
            return false;
        }
        if (this.accountReady != other.accountReady) {
            return false;
        }
        return l_2.a(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        // Combines the two booleans through m_2.d with a factor of 31, then adds the error's hash,
        // or 0 when the error is null.
        int result = m_2.d(Boolean.hashCode(this.preparingAccount) * 31, 31, this.accountReady);
        String str = this.error;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PaywallUiState(preparingAccount=");
        builder.append(this.preparingAccount);
        builder.append(", accountReady=");
        builder.append(this.accountReady);
        builder.append(", error=");
        return d4.a_2.p(builder, this.error, ")");
    }

    /**
     * The parameter order differs from the field order: the error comes first, then
     * preparingAccount, then accountReady.
     */
    public PaywallUiState(String str, boolean z, boolean z2) {
        this.preparingAccount = z;
        this.accountReady = z2;
        this.error = str;
    }
}
