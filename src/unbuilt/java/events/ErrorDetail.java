/*
 * Represents a failed load as an immutable pair of a message and an error code. Two instances are
 * equal, and hash alike, exactly when both fields match. The text form begins with
 * "Error(message=".
 */
package events;

import kotlin.jvm.internal.Intrinsics;
import util.StringBuilderUtils;

public final class ErrorDetail extends LoadResult {

  public final String message;
  public final int errorCode;

  public ErrorDetail(String message, int errorCode) {
    this.message = message;
    this.errorCode = errorCode;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ErrorDetail)) return false;
    ErrorDetail other = (ErrorDetail) obj;
    // Intrinsics.areEqual compares with equals and treats two null messages as equal.
    if (!Intrinsics.areEqual(message, other.message)) return false;
    // The code is compared second, so equal messages with different codes stay unequal.
    return this.errorCode == other.errorCode;
  }

  @Override
  public final int hashCode() {
    int hash = message.hashCode();
    // Hash is the message hash times 31 plus errorCode, from the same fields equals compares; "a"
    // (97) with code 2 gives 3009.
    return Integer.hashCode(errorCode) + (hash * 31);
  }

  @Override
  public final String toString() {
    return StringBuilderUtils.appendAndBuild(new StringBuilder("Error(message=").append(message).append(", errorCode="), errorCode, ')');
  }
}
