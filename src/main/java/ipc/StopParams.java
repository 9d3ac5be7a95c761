/*
 * Immutable stop request with two optional fields, operationId and clientEpoch, and equality over
 * both. The public constructor takes clientEpoch first. The fields, the mask bits and the serial
 * order all put operationId first.
 */
package ipc;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StopParams {
   @Nullable
   public final String operationId;
   @Nullable
   public final Long clientEpoch;
   @NotNull
   public static final StopParamsCompanion Companion = new StopParamsCompanion();

   /**
    * The argument order is clientEpoch and then operationId, the reverse of the field order.
    */
   public StopParams(@Nullable Long clientEpoch, @Nullable String operationId) {
      this.operationId = operationId;
      this.clientEpoch = clientEpoch;
   }

   // Used by the serializer; seen0 holds one bit per decoded field.
   public StopParams(int seen0, String operationId, Long clientEpoch) {
      // Neither field is required, so there is no missing-field check. A mask of 0 yields both
      // fields null.
      if ((seen0 & 1) == 0) {
         this.operationId = null;
      } else {
         this.operationId = operationId;
      }

      if ((seen0 & 2) == 0) {
         this.clientEpoch = null;
      } else {
         this.clientEpoch = clientEpoch;
      }

   }

   @NotNull
   public String toString() {
      return "StopParams(operationId=" + this.operationId + ", clientEpoch=" + this.clientEpoch + ')';
   }

   public int hashCode() {
      // The hash starts from operationId's hash, or 0 for null, and folds in clientEpoch with a
      // factor of 31. This matches equals.
      int result = this.operationId == null ? 0 : this.operationId.hashCode();
      result = result * 31 + (this.clientEpoch == null ? 0 : this.clientEpoch.hashCode());
      return result;
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StopParams)) {
         return false;
      } else {
         StopParams that = (StopParams)other;
         if (!Intrinsics.areEqual(this.operationId, that.operationId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.clientEpoch, that.clientEpoch);
         }
      }
   }
}
